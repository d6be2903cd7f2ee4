package bindings;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Unlike ListBinding, this has no root field, so nothing here exposes the top-level view. It adds
 * a Lottie animation beside the list.
 */
public final class LottieListBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public LottieListBinding(@NonNull FrameLayout frame,
                              @NonNull LottieAnimationView animation,
                              @NonNull RecyclerView list,
                              @NonNull SwipeRefreshLayout refreshLayout) {
        this.frame = frame;
        this.animation = animation;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
