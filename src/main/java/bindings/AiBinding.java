package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.jaltevia.wallpapers.ui.AiWallpaperActivity;
import com.skydoves.elasticviews.ElasticImageView;
import com.skydoves.elasticviews.ElasticLayout;
import com.skydoves.transformationlayout.TransformationLayout;

import app.auth.AiWallpaperBindingFactory;

/**
 * The details screen's views (activity_ai_wallpaper). Built by AiWallpaperBindingFactory mode 0,
 * which inflate runs. In parentheses, the id each field holds.
 */
public final class AiBinding {
    @NonNull
    public final TransformationLayout root;
    /** (bottom) the details below the image. */
    @NonNull
    public final View detailsLayout;
    /** (bottomBar) apply, download and favourite. */
    @NonNull
    public final CardBindingHolder actionCard;
    /** (cardMain) the card around the image, the shared element. */
    @NonNull
    public final MaterialCardView imageContainer;
    /** (category) */
    @NonNull
    public final TextView categoryText;
    /** (dimension) */
    @NonNull
    public final TextView resolutionText;
    /** (edit) */
    @NonNull
    public final ElasticImageView editButton;
    /** (likes) */
    @NonNull
    public final TextView likesText;
    /** (message) the text in the toaster. */
    @NonNull
    public final TextView messageText;
    /** (name) */
    @NonNull
    public final TextView titleText;
    /** (progressBar) */
    @NonNull
    public final ProgressBar progress;
    /** (recyclerColor) */
    @NonNull
    public final RecyclerView paletteList;
    /** (recyclerView) the similar wallpapers. */
    @NonNull
    public final RecyclerView wallpaperList;
    /** (report) */
    @NonNull
    public final TextView linkText;
    /** (scroll) */
    @NonNull
    public final ScrollView scrollView;
    /** (similar) the panel holding wallpaperList. */
    @NonNull
    public final LinearLayout wallpapersPanel;
    /** (similarElastic) the button that shows or hides wallpapersPanel. */
    @NonNull
    public final ElasticLayout similarButton;
    /** (size) */
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final View tView;
    /** (thumb) the wallpaper image. */
    @NonNull
    public final ImageView preview;
    /** (toaster) the message card. */
    @NonNull
    public final MaterialCardView toaster;

    public AiBinding(@NonNull TransformationLayout root,
                     @NonNull View detailsLayout,
                     @NonNull CardBindingHolder actionCard,
                     @NonNull MaterialCardView imageContainer,
                     @NonNull TextView categoryText,
                     @NonNull TextView resolutionText,
                     @NonNull ElasticImageView editButton,
                     @NonNull TextView likesText,
                     @NonNull TextView messageText,
                     @NonNull TextView titleText,
                     @NonNull ProgressBar progress,
                     @NonNull RecyclerView paletteList,
                     @NonNull RecyclerView wallpaperList,
                     @NonNull TextView linkText,
                     @NonNull ScrollView scrollView,
                     @NonNull LinearLayout wallpapersPanel,
                     @NonNull ElasticLayout similarButton,
                     @NonNull TextView sizeText,
                     @NonNull View tView,
                     @NonNull ImageView preview,
                     @NonNull MaterialCardView toaster) {
        this.root = root;
        this.detailsLayout = detailsLayout;
        this.actionCard = actionCard;
        this.imageContainer = imageContainer;
        this.categoryText = categoryText;
        this.resolutionText = resolutionText;
        this.editButton = editButton;
        this.likesText = likesText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.progress = progress;
        this.paletteList = paletteList;
        this.wallpaperList = wallpaperList;
        this.linkText = linkText;
        this.scrollView = scrollView;
        this.wallpapersPanel = wallpapersPanel;
        this.similarButton = similarButton;
        this.sizeText = sizeText;
        this.tView = tView;
        this.preview = preview;
        this.toaster = toaster;
    }

    /** inflater must be the activity's own (its context is the AiWallpaperActivity). */
    @NonNull
    public static AiBinding inflate(@NonNull LayoutInflater inflater) {
        return (AiBinding) new AiWallpaperBindingFactory((AiWallpaperActivity) inflater.getContext(), 0).invoke();
    }
}
