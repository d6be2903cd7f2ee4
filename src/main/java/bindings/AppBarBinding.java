package bindings;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.elasticviews.ElasticLayout;

/**
 * The preview screen's action bar (the bottomBar of activity_preview): apply with its tick
 * animation, download with its animated icon, and restore.
 */
public final class AppBarBinding {
    @NonNull
    public final ElasticLayout applyButton;

    @NonNull
    public final ElasticLayout downloadButton;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final LottieAnimationView tickAnimation;

    @NonNull
    public final ElasticLayout restoreLayout;

    /** kind is the tag the factory passes; this bar has one form. */
    public AppBarBinding(@NonNull ElasticLayout applyButton,
                         @NonNull ElasticLayout downloadButton,
                         @NonNull ImageView downloadIcon,
                         @NonNull LottieAnimationView tickAnimation,
                         @NonNull ElasticLayout restoreLayout,
                         int kind) {
        this.applyButton = applyButton;
        this.downloadButton = downloadButton;
        this.downloadIcon = downloadIcon;
        this.tickAnimation = tickAnimation;
        this.restoreLayout = restoreLayout;
    }
}
