/*
 * Holds the favourites tab's root and four views, created either by ScreenBindingFactory kind 2 or
 * by this class's inflate. Both paths inflate fragment_favourite without a parent and look up the
 * same six ids in the same order. Both keep only emptyLayout, loadingLayout, recyclerView and
 * swipeRefresh.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jaltevia.wallpapers.R;

/**
 * The favourites tab's views (fragment_favourite): emptyView is the emptyLayout frame,
 * loadingLayout the loader frame. Built by ScreenBindingFactory kind 2 or by inflate.
 */
public final class FragmentFavouriteBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout emptyView;
    @NonNull
    public final FrameLayout loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentFavouriteBinding(@NonNull ConstraintLayout root,
                                    @NonNull FrameLayout emptyView,
                                    @NonNull FrameLayout loadingLayout,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.emptyView = emptyView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /** Inflated detached; requires the same views as ScreenBindingFactory kind 2, in the same order. */
    @NonNull
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller must attach the returned root itself, for example by
        // returning it from a fragment's onCreateView.
        View root = inflater.inflate(R.layout.fragment_favourite, null, false);
        FrameLayout emptyView = ViewFinder.require(root, R.id.emptyLayout);
        FrameLayout loadingLayout = ViewFinder.require(root, R.id.loadingLayout);
        RecyclerView recyclerView = ViewFinder.require(root, R.id.recyclerView);
        // relativeLayout and thumb are fetched in sequence with the others but not passed to the
        // constructor, which keeps the lookup list the same as kind 2's.
        RelativeLayout relativeLayout = ViewFinder.require(root, R.id.relativeLayout);
        SwipeRefreshLayout swipeRefresh = ViewFinder.require(root, R.id.swipeRefresh);
        LottieAnimationView thumb = ViewFinder.require(root, R.id.thumb);
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new FragmentFavouriteBinding((ConstraintLayout) root, emptyView, loadingLayout, recyclerView, swipeRefresh);
    }
}
