package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import appbar.AppBarBinding;

/**
 * Holds the settings screen's views. The four sliders and three cards are told apart only by their
 * field names.
 */
public final class SettingsBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Slider brightnessSlider;
    @NonNull
    public final Slider contrastSlider;
    @NonNull
    public final Slider saturationSlider;
    @NonNull
    public final Slider blurSlider;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialCardView previewCard;

    /**
     * secondCard comes second here, ahead of container, unlike the field order. The three
     * MaterialCardView and four Slider parameters share types, so any two swapped by mistake still
     * compile.
     */
    public SettingsBinding(@NonNull CoordinatorLayout root,
                        @NonNull AppBarBinding appBar,
                        @NonNull MaterialCardView firstCard,
                        @NonNull MaterialCardView secondCard,
                        @NonNull LinearLayout container,
                        @NonNull TextView label,
                        @NonNull ImageView icon,
                        @NonNull Slider brightnessSlider,
                        @NonNull Slider contrastSlider,
                        @NonNull Slider saturationSlider,
                        @NonNull Slider blurSlider,
                        @NonNull ImageView preview,
                        @NonNull MaterialCardView previewCard) {
        this.root = root;
        this.appBar = appBar;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.container = container;
        this.label = label;
        this.icon = icon;
        this.brightnessSlider = brightnessSlider;
        this.contrastSlider = contrastSlider;
        this.saturationSlider = saturationSlider;
        this.blurSlider = blurSlider;
        this.preview = preview;
        this.previewCard = previewCard;
    }
}
