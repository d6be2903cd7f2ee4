/*
 * Builds a view binding for the preview activity, chosen by mode. Mode 0 inflates the preview
 * layout unattached and checks the bottom bar's children first, packing them into an
 * AppBarBinding. It then checks the root's views, including four sliders, and returns a
 * SettingsBinding. Some views, such as ivRestore, editorLayout, imageConstraint and progressBar,
 * are only required to exist and are not stored. A missing view ends in a NullPointerException
 * that names its resource. Other modes return WallpaperApplyBinding.inflate.
 */
package app.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bindings.SettingsBinding;
import bindings.WallpaperApplyBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.jaltevia.wallpapers.R;
import com.jaltevia.wallpapers.ui.PreviewActivity;
import com.skydoves.elasticviews.ElasticLayout;

import kotlin.jvm.functions.Function0;

import bindings.AppBarBinding;

import bindings.ViewFinder;

public final class PreviewBindingFactory implements Function0<Object> {
    /**
     * Set once at construction, so an instance always yields the same kind of binding.
     */
    public final int mode;
    public final PreviewActivity activity;

    public PreviewBindingFactory(final PreviewActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 inflates the preview screen; any other mode inflates the apply sheet.
    @Override
    public final Object invoke() {
        // A new view tree is inflated on every call; nothing is reused between calls.
        switch (this.mode) {
            case 0: {
                // A null parent with attachToRoot false returns the layout root unattached; that
                // root is later cast to CoordinatorLayout.
                final View inflate = activity.getLayoutInflater().inflate(R.layout.activity_preview, null, false);
                // id names the root-level view being looked up. It starts at bottomBar, so a
                // missing bar is reported under that name.
                int id = R.id.bottomBar;
                final View bottomBar = ViewFinder.findChildViewById(inflate, R.id.bottomBar);
                // The labelled block separates the two failure reports. A missing bottom-bar child
                // throws inside the block with id2. A missing root view breaks out to the throw
                // after the block, which uses id.
                missing: {
                    if (bottomBar != null) {
                        // id2 tracks the bar-child lookups, which search under bottomBar rather
                        // than the root.
                        int id2 = R.id.applyLayout;
                        final ElasticLayout elasticLayout = (ElasticLayout)ViewFinder.findChildViewById(bottomBar, R.id.applyLayout);
                        if (elasticLayout != null) {
                            id2 = R.id.bottomCardView;
                            // bottomCardView, like ivRestore and mRoot below, only has to exist;
                            // none of the three is kept.
                            if (((MaterialCardView)ViewFinder.findChildViewById(bottomBar, R.id.bottomCardView)) != null) {
                                id2 = R.id.downloadLayout;
                                final ElasticLayout elasticLayout2 = (ElasticLayout)ViewFinder.findChildViewById(bottomBar, R.id.downloadLayout);
                                if (elasticLayout2 != null) {
                                    id2 = R.id.ivDownload;
                                    final ImageView imageView = (ImageView)ViewFinder.findChildViewById(bottomBar, R.id.ivDownload);
                                    if (imageView != null) {
                                        id2 = R.id.ivRestore;
                                        if (((ImageView)ViewFinder.findChildViewById(bottomBar, R.id.ivRestore)) != null) {
                                            id2 = R.id.ivTick;
                                            final LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewFinder.findChildViewById(bottomBar, R.id.ivTick);
                                            if (lottieAnimationView != null) {
                                                id2 = R.id.mRoot;
                                                if (((ConstraintLayout)ViewFinder.findChildViewById(bottomBar, R.id.mRoot)) != null) {
                                                    id2 = R.id.restoreLayout;
                                                    final ElasticLayout elasticLayout3 = (ElasticLayout)ViewFinder.findChildViewById(bottomBar, R.id.restoreLayout);
                                                    if (elasticLayout3 != null) {
                                                        final MaterialCardView bottomCard = (MaterialCardView)bottomBar;
                                                        // The five kept bar views go to the AppBarBinding
                                                        // constructor by position, so this argument order
                                                        // must match its parameters.
                                                        final AppBarBinding appBarBinding = new AppBarBinding(elasticLayout, elasticLayout2, imageView, lottieAnimationView, elasticLayout3, 2);
                                                        // Lookups return to the root here, so id takes over
                                                        // from id2.
                                                        id = R.id.cardMain;
                                                        final MaterialCardView materialCardView2 = (MaterialCardView)ViewFinder.findChildViewById(inflate, R.id.cardMain);
                                                        if (materialCardView2 != null) {
                                                            id = R.id.cardPreview;
                                                            final MaterialCardView materialCardView3 = (MaterialCardView)ViewFinder.findChildViewById(inflate, R.id.cardPreview);
                                                            if (materialCardView3 != null) {
                                                                id = R.id.editOptions;
                                                                final LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(inflate, R.id.editOptions);
                                                                if (linearLayout != null) {
                                                                    id = R.id.editorLayout;
                                                                    if (((LinearLayout)ViewFinder.findChildViewById(inflate, R.id.editorLayout)) != null) {
                                                                        id = R.id.imageConstraint;
                                                                        if (((ConstraintLayout)ViewFinder.findChildViewById(inflate, R.id.imageConstraint)) != null) {
                                                                            // The root is cast before the remaining lookups. A
                                                                            // root of another type therefore throws
                                                                            // ClassCastException even when a later view is also
                                                                            // missing.
                                                                            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)inflate;
                                                                            id = R.id.message;
                                                                            final TextView textView = (TextView)ViewFinder.findChildViewById(inflate, R.id.message);
                                                                            if (textView != null) {
                                                                                id = R.id.preview;
                                                                                final ImageView imageView2 = (ImageView)ViewFinder.findChildViewById(inflate, R.id.preview);
                                                                                if (imageView2 != null) {
                                                                                    id = R.id.progressBar;
                                                                                    // progressBar must exist but is not kept.
                                                                                    if (((ProgressBar)ViewFinder.findChildViewById(inflate, R.id.progressBar)) != null) {
                                                                                        id = R.id.sliderBlur;
                                                                                        // The sliders are looked up as blur, brightness,
                                                                                        // hue, saturation, but passed to SettingsBinding as
                                                                                        // brightness, hue, saturation, blur (slider2,
                                                                                        // slider3, slider4, slider). The return must follow
                                                                                        // the constructor's order, not this lookup order.
                                                                                        final Slider slider = (Slider)ViewFinder.findChildViewById(inflate, R.id.sliderBlur);
                                                                                        if (slider != null) {
                                                                                            id = R.id.sliderBrightness;
                                                                                            final Slider slider2 = (Slider)ViewFinder.findChildViewById(inflate, R.id.sliderBrightness);
                                                                                            if (slider2 != null) {
                                                                                                id = R.id.sliderHue;
                                                                                                final Slider slider3 = (Slider)ViewFinder.findChildViewById(inflate, R.id.sliderHue);
                                                                                                if (slider3 != null) {
                                                                                                    id = R.id.sliderSaturation;
                                                                                                    final Slider slider4 = (Slider)ViewFinder.findChildViewById(inflate, R.id.sliderSaturation);
                                                                                                    if (slider4 != null) {
                                                                                                        id = R.id.thumb;
                                                                                                        final ImageView imageView3 = (ImageView)ViewFinder.findChildViewById(inflate, R.id.thumb);
                                                                                                        if (imageView3 != null) {
                                                                                                            id = R.id.toaster;
                                                                                                            final MaterialCardView materialCardView4 = (MaterialCardView)ViewFinder.findChildViewById(inflate, R.id.toaster);
                                                                                                            if (materialCardView4 != null) {
                                                                                                                // Reached only when every lookup succeeded. Note
                                                                                                                // that thumb is passed before preview, again in the
                                                                                                                // constructor's order.
                                                                                                                return new SettingsBinding(coordinatorLayout, appBarBinding, materialCardView2, materialCardView3, linearLayout, textView, imageView3, slider2, slider3, slider4, slider, imageView2, materialCardView4);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Breaking out skips the bar-child throw, so the
                                                        // root throw reports id; for example, a missing
                                                        // sliderHue arrives there with id equal to
                                                        // R.id.sliderHue.
                                                        break missing;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reports a missing bar child by its resource name, resolved through
                        // bottomBar's resources.
                        throw new NullPointerException("Missing required view with ID: ".concat(bottomBar.getResources().getResourceName(id2)));
                    }
                }
                // Covers a missing bottomBar and any root view missing after it.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
            default: {
                // Any mode other than 0 returns the apply-sheet binding from
                // WallpaperApplyBinding's own inflate.
                return WallpaperApplyBinding.inflate(activity.getLayoutInflater());
            }
        }
    }
}
