/*
 * Builds a view binding for the AI wallpaper activity, chosen by mode. Mode 0 inflates the layout
 * with no parent and looks up each required child by ID in a fixed order: first the children of
 * the bottom bar, then the views under the root. It packs the bottom-bar views into a
 * CardBindingHolder and passes everything to the AiBinding constructor. Several containers are
 * only required to exist and are not stored. If a lookup returns null, it throws a
 * NullPointerException naming the first missing resource. Other modes delegate to
 * WallpaperApplyBinding.inflate.
 */
package app.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.AiBinding;
import bindings.CardBindingHolder;
import bindings.WallpaperApplyBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jaltevia.wallpapers.R;
import com.jaltevia.wallpapers.ui.AiWallpaperActivity;
import com.skydoves.elasticviews.ElasticImageView;
import com.skydoves.elasticviews.ElasticLayout;
import com.skydoves.transformationlayout.TransformationLayout;

import kotlin.jvm.functions.Function0;

import bindings.ViewFinder;

/**
 * As a Function0, the factory is called with no arguments and returns the binding as a plain
 * Object, so callers cast the result to the type that matches the mode.
 */
public final class AiWallpaperBindingFactory implements Function0<Object> {
    /**
     * Set once at construction, so every invoke on one instance produces the same kind of binding.
     */
    public final int mode;
    /**
     * Source of the layout inflater; it is read only when invoke runs, not at construction.
     */
    public final AiWallpaperActivity activity;

    public AiWallpaperBindingFactory(final AiWallpaperActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 inflates the AI wallpaper screen; any other mode inflates the apply sheet.
    @Override
    public final Object invoke() {
        // Each call inflates a fresh view tree; nothing is cached between calls, so calling twice
        // yields two independent bindings.
        switch (this.mode) {
            case 0: {
                // A null parent with attachToRoot false returns the layout's own root, unattached,
                // so the caller decides where it is shown. The return below casts this root to
                // TransformationLayout, which throws ClassCastException if the layout's root is
                // another type.
                final View inflate = activity.getLayoutInflater().inflate(R.layout.activity_ai_wallpaper, null, false);
                // id always holds the root-level ID currently being looked up, so a failed lookup
                // leaves it naming that view for the final throw. It starts at bottom because that
                // is the first lookup; if bottom is missing, the message names bottom.
                int id = R.id.bottom;
                // bottom is kept as a plain View with no cast and is passed to the binding as
                // found.
                final View bottom = ViewFinder.findChildViewById(inflate, R.id.bottom);
                // The labelled block separates the two failure reports. A missing bottom-bar child
                // falls through to the throw inside the block, which uses id2. A root view missing
                // after the bar is complete hits break missing and skips that throw, reaching the
                // one after the block with id. A missing bottom or bottomBar simply falls out of
                // the block to that same final throw.
                missing: {
                    if (bottom != null) {
                        // id is reassigned before each lookup. For example, if bottomBar is
                        // absent, control leaves the block with id equal to R.id.bottomBar.
                        id = R.id.bottomBar;
                        // bottomBar is searched under the root, but its own children below are
                        // searched under bottomBar, so an ID placed elsewhere in the layout does
                        // not satisfy them.
                        final View bottomBar = ViewFinder.findChildViewById(inflate, R.id.bottomBar);
                        if (bottomBar != null) {
                            // id2 tracks the bottom-bar child being looked up, separately from id,
                            // because these failures are reported through bottomBar's resources at
                            // the inner throw.
                            int id2 = R.id.applyLayout;
                            // Each lookup is cast to the type the holder stores. A view of another
                            // type under the same ID throws ClassCastException here rather than
                            // NullPointerException.
                            final ElasticLayout elasticLayout = (ElasticLayout)ViewFinder.findChildViewById(bottomBar, R.id.applyLayout);
                            if (elasticLayout != null) {
                                id2 = R.id.bottomCardView;
                                // bottomCardView only has to exist; its reference is not kept.
                                if (((MaterialCardView)ViewFinder.findChildViewById(bottomBar, R.id.bottomCardView)) != null) {
                                    id2 = R.id.downloadLayout;
                                    final ElasticLayout elasticLayout2 = (ElasticLayout)ViewFinder.findChildViewById(bottomBar, R.id.downloadLayout);
                                    if (elasticLayout2 != null) {
                                        id2 = R.id.favoriteLayout;
                                        final ElasticLayout elasticLayout3 = (ElasticLayout)ViewFinder.findChildViewById(bottomBar, R.id.favoriteLayout);
                                        if (elasticLayout3 != null) {
                                            id2 = R.id.ivDownload;
                                            final ImageView imageView = (ImageView)ViewFinder.findChildViewById(bottomBar, R.id.ivDownload);
                                            if (imageView != null) {
                                                id2 = R.id.ivFavorite;
                                                final ImageView imageView2 = (ImageView)ViewFinder.findChildViewById(bottomBar, R.id.ivFavorite);
                                                if (imageView2 != null) {
                                                    id2 = R.id.ivTick;
                                                    // The tick must be a LottieAnimationView, because
                                                    // the holder stores it under that type.
                                                    final LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewFinder.findChildViewById(bottomBar, R.id.ivTick);
                                                    if (lottieAnimationView != null) {
                                                        id2 = R.id.mRoot;
                                                        // mRoot is the last bottom-bar check and is
                                                        // presence-only; passing it means all of the bar's
                                                        // required children exist.
                                                        if (((ConstraintLayout)ViewFinder.findChildViewById(bottomBar, R.id.mRoot)) != null) {
                                                            final MaterialCardView bottomCard = (MaterialCardView)bottomBar;
                                                            // Gathers the six kept bar views into one holder,
                                                            // filled field by field, which the binding receives
                                                            // as a single argument.
                                                            final CardBindingHolder cardBindingHolder = new CardBindingHolder();
                                                            cardBindingHolder.applyButton = elasticLayout;
                                                            cardBindingHolder.downloadButton = elasticLayout2;
                                                            cardBindingHolder.favoriteButton = elasticLayout3;
                                                            cardBindingHolder.downloadIcon = imageView;
                                                            cardBindingHolder.favoriteIcon = imageView2;
                                                            cardBindingHolder.tickAnimation = lottieAnimationView;
                                                            // Lookups return to the inflated root here, so id
                                                            // takes over from id2 for error reporting.
                                                            id = R.id.cardMain;
                                                            // From cardMain onward, every lookup must succeed
                                                            // for the return to be reached; the first null skips
                                                            // straight to break missing.
                                                            final MaterialCardView materialCardView2 = (MaterialCardView)ViewFinder.findChildViewById(inflate, R.id.cardMain);
                                                            if (materialCardView2 != null) {
                                                                id = R.id.category;
                                                                final TextView textView = (TextView)ViewFinder.findChildViewById(inflate, R.id.category);
                                                                if (textView != null) {
                                                                    id = R.id.categoryLayout;
                                                                    // categoryLayout, like dimenLayout, downLayout,
                                                                    // linearLayout, mainLayout, reportLayout and
                                                                    // sizeLayout below, is required to exist but is not
                                                                    // passed to the binding. Removing one of them from
                                                                    // the layout still fails inflation here.
                                                                    if (((LinearLayout)ViewFinder.findChildViewById(inflate, R.id.categoryLayout)) != null) {
                                                                        id = R.id.dimenLayout;
                                                                        if (((LinearLayout)ViewFinder.findChildViewById(inflate, R.id.dimenLayout)) != null) {
                                                                            id = R.id.dimension;
                                                                            final TextView textView2 = (TextView)ViewFinder.findChildViewById(inflate, R.id.dimension);
                                                                            if (textView2 != null) {
                                                                                id = R.id.downLayout;
                                                                                if (((LinearLayout)ViewFinder.findChildViewById(inflate, R.id.downLayout)) != null) {
                                                                                    id = R.id.edit;
                                                                                    final ElasticImageView elasticImageView = (ElasticImageView)ViewFinder.findChildViewById(inflate, R.id.edit);
                                                                                    if (elasticImageView != null) {
                                                                                        id = R.id.likes;
                                                                                        final TextView textView3 = (TextView)ViewFinder.findChildViewById(inflate, R.id.likes);
                                                                                        if (textView3 != null) {
                                                                                            id = R.id.linearLayout;
                                                                                            if (((LinearLayout)ViewFinder.findChildViewById(inflate, R.id.linearLayout)) != null) {
                                                                                                id = R.id.mainLayout;
                                                                                                if (((ConstraintLayout)ViewFinder.findChildViewById(inflate, R.id.mainLayout)) != null) {
                                                                                                    id = R.id.message;
                                                                                                    final TextView textView4 = (TextView)ViewFinder.findChildViewById(inflate, R.id.message);
                                                                                                    if (textView4 != null) {
                                                                                                        id = R.id.name;
                                                                                                        final TextView textView5 = (TextView)ViewFinder.findChildViewById(inflate, R.id.name);
                                                                                                        if (textView5 != null) {
                                                                                                            id = R.id.progressBar;
                                                                                                            final ProgressBar progressBar = (ProgressBar)ViewFinder.findChildViewById(inflate, R.id.progressBar);
                                                                                                            if (progressBar != null) {
                                                                                                                id = R.id.recyclerColor;
                                                                                                                // recyclerColor and recyclerView are two separate
                                                                                                                // lists; both are required and are passed to the
                                                                                                                // binding in this order.
                                                                                                                final RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(inflate, R.id.recyclerColor);
                                                                                                                if (recyclerView != null) {
                                                                                                                    id = R.id.recyclerView;
                                                                                                                    final RecyclerView recyclerView2 = (RecyclerView)ViewFinder.findChildViewById(inflate, R.id.recyclerView);
                                                                                                                    if (recyclerView2 != null) {
                                                                                                                        id = R.id.report;
                                                                                                                        final TextView textView6 = (TextView)ViewFinder.findChildViewById(inflate, R.id.report);
                                                                                                                        if (textView6 != null) {
                                                                                                                            id = R.id.reportLayout;
                                                                                                                            if (((LinearLayout)ViewFinder.findChildViewById(inflate, R.id.reportLayout)) != null) {
                                                                                                                                id = R.id.scroll;
                                                                                                                                final ScrollView scrollView = (ScrollView)ViewFinder.findChildViewById(inflate, R.id.scroll);
                                                                                                                                if (scrollView != null) {
                                                                                                                                    id = R.id.similar;
                                                                                                                                    final LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(inflate, R.id.similar);
                                                                                                                                    if (linearLayout != null) {
                                                                                                                                        id = R.id.similarElastic;
                                                                                                                                        final ElasticLayout elasticLayout4 = (ElasticLayout)ViewFinder.findChildViewById(inflate, R.id.similarElastic);
                                                                                                                                        if (elasticLayout4 != null) {
                                                                                                                                            id = R.id.size;
                                                                                                                                            final TextView textView7 = (TextView)ViewFinder.findChildViewById(inflate, R.id.size);
                                                                                                                                            if (textView7 != null) {
                                                                                                                                                id = R.id.sizeLayout;
                                                                                                                                                if (((LinearLayout)ViewFinder.findChildViewById(inflate, R.id.sizeLayout)) != null) {
                                                                                                                                                    id = R.id.tView;
                                                                                                                                                    // tView is kept as a plain View, with no cast, so
                                                                                                                                                    // any view class satisfies it.
                                                                                                                                                    final View tView = ViewFinder.findChildViewById(inflate, R.id.tView);
                                                                                                                                                    if (tView != null) {
                                                                                                                                                        id = R.id.thumb;
                                                                                                                                                        final ImageView imageView3 = (ImageView)ViewFinder.findChildViewById(inflate, R.id.thumb);
                                                                                                                                                        if (imageView3 != null) {
                                                                                                                                                            id = R.id.toaster;
                                                                                                                                                            // toaster is the last lookup; only its success leads
                                                                                                                                                            // to the return.
                                                                                                                                                            final MaterialCardView materialCardView3 = (MaterialCardView)ViewFinder.findChildViewById(inflate, R.id.toaster);
                                                                                                                                                            if (materialCardView3 != null) {
                                                                                                                                                                // Reached only when every lookup succeeds. The views
                                                                                                                                                                // are passed positionally in the AiBinding
                                                                                                                                                                // constructor's order, with the root cast to
                                                                                                                                                                // TransformationLayout first, so adding, removing or
                                                                                                                                                                // reordering a view means changing both this call
                                                                                                                                                                // and the constructor.
                                                                                                                                                                return new AiBinding((TransformationLayout)inflate, bottom, cardBindingHolder, materialCardView2, textView, textView2, elasticImageView, textView3, textView4, textView5, progressBar, recyclerView, recyclerView2, textView6, scrollView, linearLayout, elasticLayout4, textView7, tView, imageView3, materialCardView3);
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
                                                            // Reached when a root view after the bottom bar is
                                                            // missing. Leaving the block skips the bottom-bar
                                                            // throw, so the final throw reports id; for example,
                                                            // a missing scroll is reported with id equal to
                                                            // R.id.scroll.
                                                            break missing;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A missing bar child ends here. getResourceName turns the numeric id2
                            // into its package:type/entry name, so the message names the view
                            // rather than a number.
                            throw new NullPointerException("Missing required view with ID: ".concat(bottomBar.getResources().getResourceName(id2)));
                        }
                    }
                }
                // Covers a missing bottom or bottomBar, and any root view missing after the bar.
                // Throwing here means the caller never receives a partly filled binding.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
            default: {
                // Any mode other than 0 returns the apply-sheet binding, built by
                // WallpaperApplyBinding's own inflate with this activity's inflater.
                return WallpaperApplyBinding.inflate(activity.getLayoutInflater());
            }
        }
    }
}
