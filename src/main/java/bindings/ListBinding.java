/*
 * Holds the root ConstraintLayout, an empty-state FrameLayout, a RecyclerView and a
 * SwipeRefreshLayout of one list screen. The views either come through the constructor or through
 * inflate, which builds the layout and looks each view up by id before constructing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltevia.wallpapers.R;

public final class ListBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public ListBinding(@NonNull ConstraintLayout root,
                        @NonNull FrameLayout frame,
                        @NonNull RecyclerView list,
                        @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.frame = frame;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    /** The collections tab (fragment_collection), inflated detached; the views ScreenBindingFactory kind 1 requires. */
    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, so the caller
        // must add root to a container itself.
        View root = inflater.inflate(R.layout.fragment_collection, null, false);
        FrameLayout frame = ViewFinder.require(root, R.id.emptyLayout);
        RecyclerView list = ViewFinder.require(root, R.id.recyclerView);
        RelativeLayout relativeLayout = ViewFinder.require(root, R.id.relativeLayout);
        SwipeRefreshLayout refreshLayout = ViewFinder.require(root, R.id.swipeRefresh);
        // The cast only succeeds when the layout's top element is a ConstraintLayout; any other
        // root type throws ClassCastException here.
        return new ListBinding((ConstraintLayout) root, frame, list, refreshLayout);
    }
}
