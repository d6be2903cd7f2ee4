package bindings;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds a list screen's views. Fields are final and set once by the constructor.
 */
public final class ListBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are stored as given. Each parameter has a distinct type, so a swapped order fails
     * to compile.
     */
    public ListBinding(@NonNull ConstraintLayout root,
                        @NonNull FrameLayout frame,
                        @NonNull RecyclerView list,
                        @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.frame = frame;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
