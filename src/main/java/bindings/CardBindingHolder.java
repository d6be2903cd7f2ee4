package bindings;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.elasticviews.ElasticLayout;

/**
 * The details screen's action bar (the bottomBar of activity_ai_wallpaper). AiWallpaperBindingFactory
 * fills it field by field once every view was found.
 */
public final class CardBindingHolder {
    /** The apply button (applyLayout); its tap plays lottieView. */
    public ElasticLayout actionButton;
    /** The download button (downloadLayout); its tap plays iconView. */
    public ElasticLayout shareButton;
    public ElasticLayout favoriteButton;
    public ImageView iconView;
    public ImageView favoriteIcon;
    public LottieAnimationView lottieView;
}
