package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.elasticviews.ElasticImageView;
import com.skydoves.transformationlayout.TransformationLayout;

import bars.BottomBarBinding;

/**
 * Holds the preview screen's views as final, non-null references. The constructor only stores what
 * it is given and looks nothing up.
 */
public final class PreviewBinding {
    @NonNull
    public final BottomBarBinding header;
    @NonNull
    public final TextView title;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ElasticImageView closeButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ElasticImageView shareButton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TransformationLayout transformationLayout;

    @NonNull
    public final View root;

    /**
     * Parameters are not in field order: transformationLayout comes first and root last.
     * closeButton and shareButton share a type, so passing them swapped still compiles.
     */
    public PreviewBinding(@NonNull TransformationLayout transformationLayout,
                                 @NonNull BottomBarBinding header,
                                 @NonNull TextView title,
                                 @NonNull LottieAnimationView animation,
                                 @NonNull ElasticImageView closeButton,
                                 @NonNull RecyclerView list,
                                 @NonNull ElasticImageView shareButton,
                                 @NonNull SwipeRefreshLayout refreshLayout,
                                 @NonNull View root) {
        this.transformationLayout = transformationLayout;
        this.header = header;
        this.title = title;
        this.animation = animation;
        this.closeButton = closeButton;
        this.list = list;
        this.shareButton = shareButton;
        this.refreshLayout = refreshLayout;
        this.root = root;
    }
}
