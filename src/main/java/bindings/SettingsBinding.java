/*
 * Collects one screen's views: a CoordinatorLayout root, a nested AppBarBinding, three cards, a
 * LinearLayout container, a message TextView, two ImageViews and four Sliders. Everything is
 * passed into the constructor and stored once in final fields. Nothing is inflated or looked up
 * here, so the code building this object decides which view lands in each field.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import bindings.AppBarBinding;

/**
 * Holds the preview screen's views. The four sliders and three cards are told apart only by their
 * field names.
 */
public final class SettingsBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final MaterialCardView cardMain;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView messageText;
    /**
     * filteredImage and wallpaperImage are both ImageViews; the constructor takes filteredImage
     * seventh and wallpaperImage twelfth, so only their positions keep them apart.
     */
    @NonNull
    public final ImageView filteredImage;
    /**
     * Each slider is reached only through its own field; the class keeps no collection of them, so
     * code that treats all four alike must name each one.
     */
    @NonNull
    public final Slider brightnessSlider;
    @NonNull
    public final Slider hueSlider;
    @NonNull
    public final Slider saturationSlider;
    @NonNull
    public final Slider blurSlider;

    @NonNull
    public final ImageView wallpaperImage;

    @NonNull
    public final MaterialCardView previewCard;

    @NonNull
    public final MaterialCardView toaster;

    /**
     * previewCard comes second here, ahead of container, unlike the field order. The three
     * MaterialCardView and four Slider parameters share types, so any two swapped by mistake still
     * compile.
     */
    public SettingsBinding(@NonNull CoordinatorLayout root,
                        @NonNull AppBarBinding appBar,
                        @NonNull MaterialCardView cardMain,
                        @NonNull MaterialCardView previewCard,
                        @NonNull LinearLayout container,
                        @NonNull TextView messageText,
                        @NonNull ImageView filteredImage,
                        @NonNull Slider brightnessSlider,
                        @NonNull Slider hueSlider,
                        @NonNull Slider saturationSlider,
                        @NonNull Slider blurSlider,
                        @NonNull ImageView wallpaperImage,
                        @NonNull MaterialCardView toaster) {
        // Assignments are matched by name, not position, so the differing parameter order changes
        // nothing once the values reach the fields.
        this.root = root;
        this.appBar = appBar;
        this.cardMain = cardMain;
        this.previewCard = previewCard;
        this.container = container;
        this.messageText = messageText;
        this.filteredImage = filteredImage;
        this.brightnessSlider = brightnessSlider;
        this.hueSlider = hueSlider;
        this.saturationSlider = saturationSlider;
        this.blurSlider = blurSlider;
        this.wallpaperImage = wallpaperImage;
        this.toaster = toaster;
    }
}
