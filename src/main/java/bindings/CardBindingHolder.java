package bindings;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.elasticviews.ElasticLayout;

/**
 * The details screen's action bar (the bottomBar of activity_ai_wallpaper). AiWallpaperBindingFactory
 * fills it field by field once every view was found.
 */
public final class CardBindingHolder {
    /** The apply button (applyLayout); its tap plays tickAnimation. */
    public ElasticLayout applyButton;
    /** The download button (downloadLayout); its tap plays downloadIcon. */
    public ElasticLayout downloadButton;
    public ElasticLayout favoriteButton;
    public ImageView downloadIcon;
    public ImageView favoriteIcon;
    public LottieAnimationView tickAnimation;
}
