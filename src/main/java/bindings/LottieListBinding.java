/*
 * Keeps a FrameLayout root, a LottieAnimationView, a RecyclerView and a SwipeRefreshLayout
 * together as final fields; with no inflate method here, callers find the views themselves and
 * hand them to the constructor.
 */
package bindings;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/** A list screen with a Lottie animation beside the list. */
public final class LottieListBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The NonNull annotations are only hints to tools; nothing here checks the arguments at
     * runtime.
     */
    public LottieListBinding(@NonNull FrameLayout root,
                              @NonNull LottieAnimationView animation,
                              @NonNull RecyclerView list,
                              @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.animation = animation;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
