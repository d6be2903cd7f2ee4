/*
 * Turns a kind number and a screen object into the view binding for that screen, doing the work
 * only when invoke is called. Each of the nine branches casts target to one screen class, inflates
 * that screen's layout through it without a parent, then looks up a fixed list of ids one after
 * another. A local int always holds the id being tested, so a null lookup drops out of the nested
 * ifs into a throw naming that id. When every id is found, the branch passes the found views, and
 * for kinds 5 and 9 nested bindings, to the binding's constructor.
 */
package bindings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jaltevia.wallpapers.R;
import com.jaltevia.wallpapers.ui.AboutUsActivity;
import com.jaltevia.wallpapers.ui.CollectionActivity;
import com.jaltevia.wallpapers.ui.HomeActivity;
import com.jaltevia.wallpapers.ui.LoginActivity;
import com.jaltevia.wallpapers.ui.PirateActivity;
import com.jaltevia.wallpapers.ui.SearchActivity;
import com.skydoves.elasticviews.ElasticImageView;
import com.skydoves.elasticviews.ElasticLayout;
import com.skydoves.transformationlayout.TransformationLayout;

import progress.ProgressBinding;
import bindings.ActionBinding;
import bindings.ActivityAboutUsBinding;
import bindings.ActivityLoginBinding;
import bindings.BottomNavHolder;
import bindings.FragmentFavouriteBinding;
import bindings.HomeBinding;
import bindings.ListBinding;
import bindings.LottieListBinding;
import bindings.MainBinding;
import bindings.PreviewBinding;
import app.ui.collection.CollectionFragment;
import app.ui.collection.WallpaperFavoritesFragment;
import app.ui.collection.WallpaperFragment;
import kotlin.jvm.functions.Function0;
import holders.CategoryBinding;
import androidx.fragment.app.Fragment;
import bindings.ViewFinder;
import widgets.BottomBarBinding;

/** Lazily creates screen view bindings and other values, chosen by {@link #kind}. */
public final class ScreenBindingFactory implements Function0<Object> {
    /**
     * Selects the branch in invoke. Kinds 1 to 9 each cast target to one specific type. Any
     * other value throws IllegalArgumentException.
     */
    public final int kind;
    /**
     * Must match the type the chosen kind casts to. A mismatched pair is not caught at
     * construction; it throws ClassCastException on the first invoke.
     */
    public final Object target;

    /**
     * Arguments come in the order target, kind, the reverse of the field order; a caller for the
     * About screen writes new ScreenBindingFactory(aboutActivity, 4). Neither value is checked
     * here, so an unknown kind or a wrong target only shows up when invoke runs.
     */
    public ScreenBindingFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every call inflates a fresh view tree and returns a new binding; nothing is cached in this
     * object. Invoking twice gives two unrelated view hierarchies. Only the fragment's
     * LayoutInflater is kept between calls, on
     * the fragment itself. Any missing required view ends the call with NullPointerException, not
     * a null result.
     */
    @Override
    public final Object invoke() {
        // Every case ends in either a return or a throw, so no case falls into the next one.
        // Control reaches the statement after the switch only for a kind that has no case.
        switch (this.kind) {
            // Kind 1: target is a CollectionFragment, the layout is fragment_collection, and the
            // result is a ListBinding of the root, emptyLayout, recyclerView and swipeRefresh. On
            // an AndroidX fragment that has no host yet, the first getLayoutInflater call throws
            // IllegalStateException, so kinds 1 to 3 should be invoked only once the fragment is
            // attached.
            case 1: {
                // kinds 1 to 3 require a fragment and use its own layout inflater.
                Fragment fragment = (CollectionFragment) this.target;
                // The fragment's inflater is created at most once and stored back on the fragment.
                // Later calls, including other kinds on the same fragment, reuse it.
                LayoutInflater layoutInflater = fragment.getLayoutInflater();
                // Inflated with no parent and not attached. The caller must add the returned root
                // to a container itself; until then, the root's layout_ attributes have no parent
                // to resolve against.
                View rootView = layoutInflater.inflate(R.layout.fragment_collection, null, false);
                // i2 starts at emptyLayout and is changed only once a later view fails, or just
                // before swipeRefresh. It therefore always names the first missing view.
                int i2 = R.id.emptyLayout;
                // Each lookup is cast before the null test. A null result passes the cast and is
                // caught by the if, but a view with this id and a different class throws
                // ClassCastException at the cast, not the missing-view message. The same holds for
                // every cast lookup in all nine kinds.
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.emptyLayout);
                // No else is needed for emptyLayout, because i2 was set to it before the lookup; a
                // null here goes straight to the throw with that id.
                if (frameLayout != null) {
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.recyclerView);
                    // The order checked is emptyLayout, recyclerView, relativeLayout,
                    // swipeRefresh. With only recyclerView absent, the emptyLayout test passes and
                    // this lookup yields null. The else below then sets i2 to recyclerView, and
                    // the throw after the ifs names it.
                    if (recyclerView != null) {
                        // relativeLayout must be present even though ListBinding does not take it.
                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.relativeLayout);
                        if (relativeLayout != null) {
                            i2 = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, R.id.swipeRefresh);
                            // swipeRefresh is the last check. When it passes, all three kept child
                            // views are non-null and the binding is returned.
                            if (swipeRefreshLayout != null) {
                                // The inflated root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                return new ListBinding((ConstraintLayout) rootView, frameLayout, recyclerView, swipeRefreshLayout);
                            }
                        } else {
                            // Reached when recyclerView was found but relativeLayout was not.
                            // After this assignment control skips the remaining lookups and falls
                            // to the throw.
                            i2 = R.id.relativeLayout;
                        }
                    } else {
                        i2 = R.id.recyclerView;
                    }
                }
                // The message carries the full resource name of the first missing view, in
                // package:id/entry form, for example ending in ":id/swipeRefresh". getResourceName
                // throws its own exception instead if the ID is unknown to these resources.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
            }
            // Kind 2: target is a WallpaperFavoritesFragment, the layout is fragment_favourite,
            // and the result is a FragmentFavouriteBinding. FragmentFavouriteBinding.inflate walks
            // the same six ids in the same order, so a required id added or dropped here should be
            // added or dropped there too, or the two paths accept different layouts.
            case 2: {
                Fragment fragment = (WallpaperFavoritesFragment) this.target;
                LayoutInflater layoutInflater2 = fragment.getLayoutInflater();
                // Same inflater caching as in kind 1, for a fragment of type
                // WallpaperFavoritesFragment.
                View rootView2 = layoutInflater2.inflate(R.layout.fragment_favourite, null, false);
                // Views are checked in order: emptyLayout, loadingLayout, recyclerView,
                // relativeLayout, swipeRefresh, thumb. i3 is set before each lookup, so a failure
                // names that view.
                int i3 = R.id.emptyLayout;
                // Example: with emptyLayout and loadingLayout present but recyclerView absent, i3
                // has been moved to recyclerView just before its lookup. The null then sends
                // control past all nested ifs, and the message ends in :id/recyclerView.
                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(rootView2, R.id.emptyLayout);
                if (frameLayout2 != null) {
                    i3 = R.id.loadingLayout;
                    // Both found FrameLayouts go to the binding in lookup order: emptyLayout
                    // becomes emptyView and this one becomes loadingLayout. Being of the same
                    // type, their constructor positions must not be swapped.
                    FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findChildViewById(rootView2, R.id.loadingLayout);
                    if (frameLayout3 != null) {
                        i3 = R.id.recyclerView;
                        RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(rootView2, R.id.recyclerView);
                        if (recyclerView2 != null) {
                            i3 = R.id.relativeLayout;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(rootView2, R.id.relativeLayout);
                            if (relativeLayout2 != null) {
                                i3 = R.id.swipeRefresh;
                                SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView2, R.id.swipeRefresh);
                                if (swipeRefreshLayout2 != null) {
                                    // thumb must exist for the binding to be built, although
                                    // FragmentFavouriteBinding is not handed it. relativeLayout is
                                    // likewise required but not passed.
                                    i3 = R.id.thumb;
                                    // When thumb is present it must be a LottieAnimationView; a
                                    // thumb of another class throws ClassCastException, even
                                    // though the binding never stores it.
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(rootView2, R.id.thumb);
                                    if (lottieAnimationView != null) {
                                        // The root must be a ConstraintLayout.
                                        return new FragmentFavouriteBinding((ConstraintLayout) rootView2, frameLayout2, frameLayout3, recyclerView2, swipeRefreshLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
                // i3 names the first missing view, from emptyLayout through thumb.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i3)));
            }
            // Kind 3: target is a WallpaperFragment, the layout is fragment_wallpaper, and the
            // result is a LottieListBinding of the root, loader, recyclerView and swipeRefresh.
            // loader is checked first, so a layout missing loader reports loader even if later ids
            // are also gone.
            case 3: {
                Fragment fragment = (WallpaperFragment) this.target;
                // Same inflater caching as in kind 1, for a fragment of type WallpaperFragment.
                LayoutInflater layoutInflater3 = fragment.getLayoutInflater();
                View inflate = layoutInflater3.inflate(R.layout.fragment_wallpaper, null, false);
                // Checked in order: loader, recyclerView, relativeLayout, swipeRefresh.
                // relativeLayout is required but not passed on.
                int i4 = R.id.loader;
                // In place of the FrameLayouts kinds 1 and 2 keep for their empty or loading
                // areas, this kind keeps a LottieAnimationView for loader.
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewFinder.findChildViewById(inflate, R.id.loader);
                if (lottieAnimationView2 != null) {
                    i4 = R.id.recyclerView;
                    RecyclerView recyclerView3 = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyclerView);
                    if (recyclerView3 != null) {
                        i4 = R.id.relativeLayout;
                        // Example: a layout with loader and recyclerView but no relativeLayout
                        // leaves i4 on relativeLayout and throws naming it, although
                        // relativeLayout is not part of the result.
                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.relativeLayout);
                        if (relativeLayout3 != null) {
                            i4 = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, R.id.swipeRefresh);
                            if (swipeRefreshLayout3 != null) {
                                // Unlike kinds 1 and 2, this layout's root must be a FrameLayout.
                                return new LottieListBinding((FrameLayout) inflate, lottieAnimationView2, recyclerView3, swipeRefreshLayout3);
                            }
                        }
                    }
                }
                // i4 names the first missing view, from loader through swipeRefresh.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
            }
            // Kind 4: target is an AboutUsActivity, the layout is activity_about_us, and the
            // result is an ActivityAboutUsBinding. Twenty-seven ids are looked up in the character
            // order of their names, apply first and ytSam last. Eight are checked for presence
            // only, and the other nineteen plus the root become the binding's twenty arguments.
            case 4: {
                // Casting here means a factory built with any other activity and kind 4 throws
                // ClassCastException before anything is inflated.
                Activity activity = (AboutUsActivity) this.target;
                // Activities use their own getLayoutInflater on every call; nothing is stored on
                // the activity, unlike the fragment kinds.
                View inflate2 = activity.getLayoutInflater().inflate(R.layout.activity_about_us, null, false);
                // apply, bText, backIcon, cardDelete, jkCard, jndCard and options are required as
                // well, even though the binding does not receive them. Removing any of them from
                // the layout makes this screen throw.
                int i5 = R.id.apply;
                // Ids are tested in name order, not layout order, so the reported id is the first
                // missing one by name. If both ytSam and apply are gone, the message names apply.
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate2, R.id.apply);
                if (textView != null) {
                    i5 = R.id.bText;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.bText);
                    if (textView2 != null) {
                        i5 = R.id.backIcon;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate2, R.id.backIcon);
                        if (imageView != null) {
                            i5 = R.id.cardBack;
                            // cardBack and cardHome are the two cards kept by the binding, as its
                            // second and third arguments. cardDelete, checked between them, is
                            // only required to exist.
                            MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findChildViewById(inflate2, R.id.cardBack);
                            if (materialCardView != null) {
                                i5 = R.id.cardDelete;
                                MaterialCardView materialCardView2 = (MaterialCardView) ViewFinder.findChildViewById(inflate2, R.id.cardDelete);
                                if (materialCardView2 != null) {
                                    i5 = R.id.cardHome;
                                    MaterialCardView materialCardView3 = (MaterialCardView) ViewFinder.findChildViewById(inflate2, R.id.cardHome);
                                    if (materialCardView3 != null) {
                                        i5 = R.id.fvJk;
                                        ElasticImageView elasticImageView = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.fvJk);
                                        if (elasticImageView != null) {
                                            i5 = R.id.imageView;
                                            // Cast to plain ImageView, and the binding's field of
                                            // the same name keeps that declared type.
                                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate2, R.id.imageView);
                                            if (imageView2 != null) {
                                                i5 = R.id.instaJND;
                                                ElasticImageView elasticImageView2 = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.instaJND);
                                                if (elasticImageView2 != null) {
                                                    i5 = R.id.instaJk;
                                                    ElasticImageView elasticImageView3 = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.instaJk);
                                                    if (elasticImageView3 != null) {
                                                        i5 = R.id.instaJusa;
                                                        ElasticImageView elasticImageView4 = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.instaJusa);
                                                        if (elasticImageView4 != null) {
                                                            i5 = R.id.instaSam;
                                                            ElasticImageView elasticImageView5 = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.instaSam);
                                                            if (elasticImageView5 != null) {
                                                                i5 = R.id.jkCard;
                                                                MaterialCardView materialCardView4 = (MaterialCardView) ViewFinder.findChildViewById(inflate2, R.id.jkCard);
                                                                if (materialCardView4 != null) {
                                                                    i5 = R.id.jndCard;
                                                                    MaterialCardView materialCardView5 = (MaterialCardView) ViewFinder.findChildViewById(inflate2, R.id.jndCard);
                                                                    if (materialCardView5 != null) {
                                                                        i5 = R.id.options;
                                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate2, R.id.options);
                                                                        if (linearLayout != null) {
                                                                            i5 = R.id.privacy;
                                                                            // privacy is one of the two TextViews kept, together
                                                                            // with version further down; they take the tenth and
                                                                            // sixteenth constructor slots.
                                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.privacy);
                                                                            if (textView3 != null) {
                                                                                i5 = R.id.ptJusa;
                                                                                ElasticImageView elasticImageView6 = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.ptJusa);
                                                                                if (elasticImageView6 != null) {
                                                                                    // samCard is also checked for presence only. Like
                                                                                    // the seven ids listed at the start of this kind,
                                                                                    // removing it from the layout makes the screen
                                                                                    // throw, though the binding never receives it.
                                                                                    i5 = R.id.samCard;
                                                                                    MaterialCardView materialCardView6 = (MaterialCardView) ViewFinder.findChildViewById(inflate2, R.id.samCard);
                                                                                    if (materialCardView6 != null) {
                                                                                        i5 = R.id.scroll;
                                                                                        ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(inflate2, R.id.scroll);
                                                                                        if (scrollView != null) {
                                                                                            i5 = R.id.twJND;
                                                                                            ElasticImageView elasticImageView7 = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.twJND);
                                                                                            if (elasticImageView7 != null) {
                                                                                                i5 = R.id.twJk;
                                                                                                ElasticImageView elasticImageView8 = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.twJk);
                                                                                                if (elasticImageView8 != null) {
                                                                                                    i5 = R.id.twSam;
                                                                                                    ElasticImageView elasticImageView9 = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.twSam);
                                                                                                    if (elasticImageView9 != null) {
                                                                                                        i5 = R.id.version;
                                                                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.version);
                                                                                                        if (textView4 != null) {
                                                                                                            i5 = R.id.webJND;
                                                                                                            ElasticImageView elasticImageView10 = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.webJND);
                                                                                                            if (elasticImageView10 != null) {
                                                                                                                i5 = R.id.webLayout;
                                                                                                                // webLayout is the only ElasticLayout kept on this
                                                                                                                // screen. A view with this id that is an
                                                                                                                // ElasticImageView, like its neighbours, throws
                                                                                                                // ClassCastException here.
                                                                                                                ElasticLayout elasticLayout = (ElasticLayout) ViewFinder.findChildViewById(inflate2, R.id.webLayout);
                                                                                                                if (elasticLayout != null) {
                                                                                                                    i5 = R.id.xJusa;
                                                                                                                    ElasticImageView elasticImageView11 = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.xJusa);
                                                                                                                    if (elasticImageView11 != null) {
                                                                                                                        i5 = R.id.ytSam;
                                                                                                                        ElasticImageView elasticImageView12 = (ElasticImageView) ViewFinder.findChildViewById(inflate2, R.id.ytSam);
                                                                                                                        // ytSam is the twenty-seventh and last lookup. Only
                                                                                                                        // when it passes has every id been found, so the
                                                                                                                        // return below is the single success exit of this
                                                                                                                        // kind.
                                                                                                                        if (elasticImageView12 != null) {
                                                                                                                            // Arguments are positional and must follow
                                                                                                                            // ActivityAboutUsBinding's constructor order. Twelve
                                                                                                                            // slots are ElasticImageView and four are
                                                                                                                            // MaterialCardView or TextView, so a swap compiles
                                                                                                                            // but binds the wrong view. The root must be a
                                                                                                                            // FrameLayout.
                                                                                                                            return new ActivityAboutUsBinding((FrameLayout) inflate2, materialCardView, materialCardView3, elasticImageView, imageView2, elasticImageView2, elasticImageView3, elasticImageView4, elasticImageView5, textView3, elasticImageView6, scrollView, elasticImageView7, elasticImageView8, elasticImageView9, textView4, elasticImageView10, elasticLayout, elasticImageView11, elasticImageView12);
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
                    }
                }
                // i5 names the first missing view in the order checked above, starting at apply
                // and ending at ytSam.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i5)));
            }
            // Kind 5: target is a CollectionActivity, the layout is activity_collection, and the
            // result is a PreviewBinding. Ten top-level ids are checked in name order, bottomBar
            // through tView. The bottom bar reaches the binding as the BottomBarBinding made from
            // it.
            case 5: {
                Activity activity = (CollectionActivity) this.target;
                // Inflated detached, like the other kinds; the caller sets the returned root as
                // the content view.
                View inflate3 = activity.getLayoutInflater().inflate(R.layout.activity_collection, null, false);
                int i6 = R.id.bottomBar;
                // Taken as a plain View and handed to BottomBarBinding.bind, which decides what
                // the bottom bar must contain.
                View findChildViewById = ViewFinder.findChildViewById(inflate3, R.id.bottomBar);
                if (findChildViewById != null) {
                    // Bound right after the bottomBar view is found and before categoryTV is
                    // looked up, so anything BottomBarBinding.bind throws ends the call ahead of
                    // the later missing-id checks.
                    BottomBarBinding bind = BottomBarBinding.bind(findChildViewById);
                    // i6 moves on to top-level ids again from here; the bottom bar's own contents
                    // are never tracked by i6.
                    i6 = R.id.categoryTV;
                    TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate3, R.id.categoryTV);
                    if (textView5 != null) {
                        i6 = R.id.loader;
                        LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ViewFinder.findChildViewById(inflate3, R.id.loader);
                        if (lottieAnimationView3 != null) {
                            i6 = R.id.mainLayout;
                            // mainLayout must exist and be a CoordinatorLayout, but only its
                            // presence is required; the binding does not keep it.
                            if (((CoordinatorLayout) ViewFinder.findChildViewById(inflate3, R.id.mainLayout)) != null) {
                                i6 = R.id.myBar;
                                // myBar is looked up as a BottomAppBar and must exist, but this
                                // local is not passed to PreviewBinding, so only its presence and
                                // class matter.
                                BottomAppBar bottomAppBar = (BottomAppBar) ViewFinder.findChildViewById(inflate3, R.id.myBar);
                                if (bottomAppBar != null) {
                                    i6 = R.id.profile;
                                    ElasticImageView elasticImageView13 = (ElasticImageView) ViewFinder.findChildViewById(inflate3, R.id.profile);
                                    if (elasticImageView13 != null) {
                                        i6 = R.id.recyclerView;
                                        // Example: with every id through profile present and
                                        // recyclerView missing, i6 holds recyclerView, the nested
                                        // ifs unwind, and the message ends in :id/recyclerView.
                                        RecyclerView recyclerView4 = (RecyclerView) ViewFinder.findChildViewById(inflate3, R.id.recyclerView);
                                        if (recyclerView4 != null) {
                                            i6 = R.id.search;
                                            ElasticImageView elasticImageView14 = (ElasticImageView) ViewFinder.findChildViewById(inflate3, R.id.search);
                                            if (elasticImageView14 != null) {
                                                i6 = R.id.swipeRefresh;
                                                SwipeRefreshLayout swipeRefreshLayout4 = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate3, R.id.swipeRefresh);
                                                if (swipeRefreshLayout4 != null) {
                                                    i6 = R.id.tView;
                                                    // Taken as a plain View, so any view type carrying
                                                    // this ID passes the check.
                                                    View findChildViewById2 = ViewFinder.findChildViewById(inflate3, R.id.tView);
                                                    if (findChildViewById2 != null) {
                                                        // The root must be a TransformationLayout. The
                                                        // arguments follow PreviewBinding's constructor
                                                        // order, and the two ElasticImageViews, profile and
                                                        // search, must not be swapped.
                                                        return new PreviewBinding((TransformationLayout) inflate3, bind, textView5, lottieAnimationView3, elasticImageView13, recyclerView4, elasticImageView14, swipeRefreshLayout4, findChildViewById2);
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
                // i6 names the first missing view, from bottomBar through tView.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i6)));
            }
            // Kind 6: target is a HomeActivity, the layout is activity_home, and the result is a
            // HomeBinding. The bottom bar is checked first with its eight children, tracked in i8.
            // Then eight more top-level ids are checked in name order, filter through vp2, tracked
            // in i7.
            case 6: {
                Activity activity = (HomeActivity) this.target;
                View inflate4 = activity.getLayoutInflater().inflate(R.layout.activity_home, null, false);
                int i7 = R.id.bottomBar;
                // The bottom bar is resolved inline here rather than through BottomBarBinding, and
                // its children are checked before any other top-level view.
                View findChildViewById3 = ViewFinder.findChildViewById(inflate4, R.id.bottomBar);
                if (findChildViewById3 != null) {
                    // The bottom bar's children are searched inside the bottomBar view, not the
                    // whole root. A view with the same ID elsewhere in activity_home does not
                    // satisfy these checks. A separate variable, i8, tracks the child that failed,
                    // so i7 keeps naming the top-level view for the other error paths.
                    int i8 = R.id.bottomCardView;
                    // The eight children are checked in name order: bottomCardView,
                    // collectionLayout, exploreLayout, favoriteLayout, ivCollection, ivExplore,
                    // ivFavorite, mRoot. Example: if only ivExplore is missing, i8 holds ivExplore
                    // and the throw after this block names it.
                    MaterialCardView materialCardView7 = (MaterialCardView) ViewFinder.findChildViewById(findChildViewById3, R.id.bottomCardView);
                    if (materialCardView7 != null) {
                        i8 = R.id.collectionLayout;
                        ElasticLayout elasticLayout2 = (ElasticLayout) ViewFinder.findChildViewById(findChildViewById3, R.id.collectionLayout);
                        if (elasticLayout2 != null) {
                            i8 = R.id.exploreLayout;
                            ElasticLayout elasticLayout3 = (ElasticLayout) ViewFinder.findChildViewById(findChildViewById3, R.id.exploreLayout);
                            if (elasticLayout3 != null) {
                                i8 = R.id.favoriteLayout;
                                ElasticLayout elasticLayout4 = (ElasticLayout) ViewFinder.findChildViewById(findChildViewById3, R.id.favoriteLayout);
                                if (elasticLayout4 != null) {
                                    i8 = R.id.ivCollection;
                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(findChildViewById3, R.id.ivCollection);
                                    if (imageView3 != null) {
                                        i8 = R.id.ivExplore;
                                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(findChildViewById3, R.id.ivExplore);
                                        if (imageView4 != null) {
                                            i8 = R.id.ivFavorite;
                                            ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(findChildViewById3, R.id.ivFavorite);
                                            if (imageView5 != null) {
                                                i8 = R.id.mRoot;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(findChildViewById3, R.id.mRoot);
                                                if (constraintLayout3 != null) {
                                                    // The bottomBar view must itself be a
                                                    // MaterialCardView. A wrong root type throws
                                                    // ClassCastException here, after all eight children
                                                    // were already found.
                                                    MaterialCardView bottomBarCard = (MaterialCardView) findChildViewById3;
                                                    // The holder is filled field by field. Every value
                                                    // assigned below was null-checked above, so the
                                                    // holder never carries a null view.
                                                    BottomNavHolder bottomNavHolder = new BottomNavHolder();
                                                    bottomNavHolder.bottomCardView = materialCardView7;
                                                    // Layout ids and holder fields use different words.
                                                    // collectionLayout, exploreLayout and favoriteLayout
                                                    // fill collectionTab, wallpaperTab and favoritesTab,
                                                    // and the ivCollection, ivExplore and ivFavorite
                                                    // icons fill collectionIcon, wallpaperIcon and
                                                    // favoritesIcon.
                                                    bottomNavHolder.collectionTab = elasticLayout2;
                                                    bottomNavHolder.wallpaperTab = elasticLayout3;
                                                    bottomNavHolder.favoritesTab = elasticLayout4;
                                                    bottomNavHolder.collectionIcon = imageView3;
                                                    bottomNavHolder.wallpaperIcon = imageView4;
                                                    bottomNavHolder.favoritesIcon = imageView5;
                                                    bottomNavHolder.mRoot = constraintLayout3;
                                                    // i7 is first reassigned here, after the bottom bar
                                                    // is complete; from now on it names top-level views
                                                    // again.
                                                    i7 = R.id.filter;
                                                    ElasticImageView elasticImageView15 = (ElasticImageView) ViewFinder.findChildViewById(inflate4, R.id.filter);
                                                    if (elasticImageView15 != null) {
                                                        // Example: with filter found and lottie missing, i7
                                                        // holds lottie. Control drops to the throw right
                                                        // after the bottom bar block, not to the last throw
                                                        // of this kind.
                                                        i7 = R.id.lottie;
                                                        LottieAnimationView lottieAnimationView4 = (LottieAnimationView) ViewFinder.findChildViewById(inflate4, R.id.lottie);
                                                        if (lottieAnimationView4 != null) {
                                                            i7 = R.id.myBar;
                                                            // Unlike in kind 5, the myBar BottomAppBar is kept
                                                            // here and becomes the binding's bottomAppBar field.
                                                            BottomAppBar bottomAppBar2 = (BottomAppBar) ViewFinder.findChildViewById(inflate4, R.id.myBar);
                                                            if (bottomAppBar2 != null) {
                                                                i7 = R.id.profile;
                                                                ElasticImageView elasticImageView16 = (ElasticImageView) ViewFinder.findChildViewById(inflate4, R.id.profile);
                                                                if (elasticImageView16 != null) {
                                                                    i7 = R.id.search;
                                                                    ElasticImageView elasticImageView17 = (ElasticImageView) ViewFinder.findChildViewById(inflate4, R.id.search);
                                                                    if (elasticImageView17 != null) {
                                                                        i7 = R.id.tView;
                                                                        // tView is taken as a plain View here too, and
                                                                        // HomeBinding declares the field as View, so any
                                                                        // view class with this id is accepted.
                                                                        View findChildViewById4 = ViewFinder.findChildViewById(inflate4, R.id.tView);
                                                                        if (findChildViewById4 != null) {
                                                                            i7 = R.id.topOptions;
                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate4, R.id.topOptions);
                                                                            if (linearLayout2 != null) {
                                                                                i7 = R.id.vp2;
                                                                                // The id is vp2 while the binding field is
                                                                                // viewPager. This is the last lookup, and only its
                                                                                // success leads to the return.
                                                                                ViewPager2 viewPager22 = (ViewPager2) ViewFinder.findChildViewById(inflate4, R.id.vp2);
                                                                                if (viewPager22 != null) {
                                                                                    // The root must be a CoordinatorLayout. profile and
                                                                                    // search are both ElasticImageView, so their order
                                                                                    // matters.
                                                                                    return new HomeBinding((CoordinatorLayout) inflate4, bottomNavHolder, elasticImageView15, lottieAnimationView4, bottomAppBar2, elasticImageView16, elasticImageView17, findChildViewById4, linearLayout2, viewPager22);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when a top-level view after the bottom bar
                                                    // is missing. i7 names the first one that failed,
                                                    // checked in the order filter, lottie, myBar,
                                                    // profile, search, tView, topOptions, vp2.
                                                    throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i7)));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when the bottom bar was found but one of its own children was
                    // not. The name comes from i8 and is resolved through the bottom bar's
                    // resources, so the message names the missing child rather than the bottom
                    // bar. i7 still holds R.id.bottomBar here, which is why it cannot be used.
                    throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById3.getResources().getResourceName(i8)));
                }
                // Reached only when the bottomBar view itself is absent. i7 still holds
                // R.id.bottomBar at this point because it is moved on to R.id.filter only after
                // all eight bottom bar children have been found.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i7)));
            }
            // Kind 7: target is a LoginActivity, the layout is activity_login, and the result is
            // an ActivityLoginBinding. Fifteen ids are checked in name order, aboutLayout through
            // tView. mainLayout is the only one not passed on, so fourteen views plus the root
            // fill the fifteen constructor slots.
            case 7: {
                Activity activity = (LoginActivity) this.target;
                View inflate5 = activity.getLayoutInflater().inflate(R.layout.activity_login, null, false);
                // Checked in order from aboutLayout to tView; i9 names the first missing one.
                int i9 = R.id.aboutLayout;
                MaterialCardView materialCardView8 = (MaterialCardView) ViewFinder.findChildViewById(inflate5, R.id.aboutLayout);
                if (materialCardView8 != null) {
                    i9 = R.id.auto;
                    // dark and light also appear as ids in kind 9, where they are cast to
                    // MaterialCardView. The casts here and there are independent because each
                    // lookup starts from its own freshly inflated root.
                    FrameLayout frameLayout4 = (FrameLayout) ViewFinder.findChildViewById(inflate5, R.id.auto);
                    if (frameLayout4 != null) {
                        i9 = R.id.cardBack;
                        MaterialCardView materialCardView9 = (MaterialCardView) ViewFinder.findChildViewById(inflate5, R.id.cardBack);
                        if (materialCardView9 != null) {
                            i9 = R.id.dark;
                            FrameLayout frameLayout5 = (FrameLayout) ViewFinder.findChildViewById(inflate5, R.id.dark);
                            if (frameLayout5 != null) {
                                i9 = R.id.deleteLayout;
                                MaterialCardView materialCardView10 = (MaterialCardView) ViewFinder.findChildViewById(inflate5, R.id.deleteLayout);
                                if (materialCardView10 != null) {
                                    // Example: a layout missing both lifetimeLayout and sortLayout
                                    // reports lifetimeLayout, since it is reached first in the
                                    // sequence.
                                    i9 = R.id.lifetimeLayout;
                                    MaterialCardView materialCardView11 = (MaterialCardView) ViewFinder.findChildViewById(inflate5, R.id.lifetimeLayout);
                                    if (materialCardView11 != null) {
                                        i9 = R.id.light;
                                        FrameLayout frameLayout6 = (FrameLayout) ViewFinder.findChildViewById(inflate5, R.id.light);
                                        if (frameLayout6 != null) {
                                            i9 = R.id.mainLayout;
                                            // mainLayout must be present but is not passed to the
                                            // binding.
                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate5, R.id.mainLayout);
                                            if (linearLayout3 != null) {
                                                i9 = R.id.premiumLayout;
                                                MaterialCardView materialCardView12 = (MaterialCardView) ViewFinder.findChildViewById(inflate5, R.id.premiumLayout);
                                                if (materialCardView12 != null) {
                                                    i9 = R.id.progress;
                                                    // The id is progress, but the view is a
                                                    // LinearLayout, and it fills the binding's
                                                    // progressBar field.
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(inflate5, R.id.progress);
                                                    if (linearLayout4 != null) {
                                                        i9 = R.id.scroll;
                                                        ScrollView scrollView2 = (ScrollView) ViewFinder.findChildViewById(inflate5, R.id.scroll);
                                                        if (scrollView2 != null) {
                                                            i9 = R.id.signInLayout;
                                                            // signInLayout and signOutLayout are both
                                                            // MaterialButtons despite the Layout suffix, and
                                                            // they fill the twelfth and thirteenth constructor
                                                            // slots in that order.
                                                            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate5, R.id.signInLayout);
                                                            if (materialButton != null) {
                                                                i9 = R.id.signOutLayout;
                                                                MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(inflate5, R.id.signOutLayout);
                                                                if (materialButton2 != null) {
                                                                    i9 = R.id.sortLayout;
                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildViewById(inflate5, R.id.sortLayout);
                                                                    if (constraintLayout4 != null) {
                                                                        i9 = R.id.tView;
                                                                        View findChildViewById5 = ViewFinder.findChildViewById(inflate5, R.id.tView);
                                                                        if (findChildViewById5 != null) {
                                                                            // The root must be a FrameLayout. Arguments are
                                                                            // positional; the seven MaterialCardView and three
                                                                            // FrameLayout slots are easy to swap without a
                                                                            // compile error.
                                                                            return new ActivityLoginBinding((FrameLayout) inflate5, materialCardView8, frameLayout4, materialCardView9, frameLayout5, materialCardView10, materialCardView11, frameLayout6, materialCardView12, linearLayout4, scrollView2, materialButton, materialButton2, constraintLayout4, findChildViewById5);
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
                // i9 names the first missing view, from aboutLayout through tView.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i9)));
            }
            // Kind 8: target is a PirateActivity, the layout is activity_pirate, and the result is
            // an ActionBinding of the root, addApp and error. Six ids are checked in name order
            // and tracked in i10.
            case 8: {
                Activity activity = (PirateActivity) this.target;
                View inflate6 = activity.getLayoutInflater().inflate(R.layout.activity_pirate, null, false);
                // All six views must be present, in order addApp, error, name, ratingText, thumb,
                // userName.
                int i10 = R.id.addApp;
                // Example: if only ratingText is missing, addApp, error and name pass, i10 becomes
                // ratingText, its lookup returns null, and the message ends in :id/ratingText.
                MaterialButton materialButton3 = (MaterialButton) ViewFinder.findChildViewById(inflate6, R.id.addApp);
                if (materialButton3 != null) {
                    i10 = R.id.error;
                    TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate6, R.id.error);
                    if (textView6 != null) {
                        i10 = R.id.name;
                        TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate6, R.id.name);
                        if (textView7 != null) {
                            i10 = R.id.ratingText;
                            TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate6, R.id.ratingText);
                            if (textView8 != null) {
                                i10 = R.id.thumb;
                                // thumb is a LottieAnimationView here, as in fragment_favourite;
                                // both layouts use this id, and in both it is required without
                                // being stored.
                                LottieAnimationView lottieAnimationView5 = (LottieAnimationView) ViewFinder.findChildViewById(inflate6, R.id.thumb);
                                if (lottieAnimationView5 != null) {
                                    i10 = R.id.userName;
                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate6, R.id.userName);
                                    if (textView9 != null) {
                                        // Only addApp and error reach ActionBinding; the other
                                        // four are required for presence only. The root must be a
                                        // ConstraintLayout.
                                        return new ActionBinding((ConstraintLayout) inflate6, materialButton3, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
                // i10 names the first missing view, from addApp through userName.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(i10)));
            }
            // Kind 9: target is a SearchActivity, the layout is activity_search, and the result is
            // a MainBinding. Twenty-two top-level ids are checked in name order, bottomBar through
            // topBar. Three of them are strips whose own children are checked with separate
            // counters: category with i12, color with i13 and popular with i14.
            case 9: {
                Activity activity = (SearchActivity) this.target;
                View inflate7 = activity.getLayoutInflater().inflate(R.layout.activity_search, null, false);
                int i11 = R.id.bottomBar;
                View findChildViewById6 = ViewFinder.findChildViewById(inflate7, R.id.bottomBar);
                if (findChildViewById6 != null) {
                    // Bound as soon as the bottom bar is found, before cardSearch and the rest are
                    // checked. Anything it throws surfaces before a later missing-ID error.
                    BottomBarBinding bind2 = BottomBarBinding.bind(findChildViewById6);
                    i11 = R.id.cardSearch;
                    // cardSearch, categoryTV, empty, lottieSV and myBar are required only for
                    // presence. The binding keeps no reference to them, but a layout without any
                    // of them still fails.
                    if (((MaterialCardView) ViewFinder.findChildViewById(inflate7, R.id.cardSearch)) != null) {
                        i11 = R.id.category;
                        // category is found as a plain View and only cast to HorizontalScrollView
                        // once its earlier children pass, so a category view of another class
                        // still has those children searched first.
                        View findChildViewById7 = ViewFinder.findChildViewById(inflate7, R.id.category);
                        if (findChildViewById7 != null) {
                            // The category cards are searched inside the category view only. i12
                            // tracks the card that failed, so i11 can still name the top-level
                            // view on other paths. Every card must be present for the binding to
                            // be built, not just the ones the binding keeps.
                            int i12 = R.id.containerLayout;
                            // The category children are checked in name order: containerLayout, a
                            // LinearLayout, then the cards dark, free, light, minimal, nature,
                            // pastel and vibrant.
                            if (((LinearLayout) ViewFinder.findChildViewById(findChildViewById7, R.id.containerLayout)) != null) {
                                i12 = R.id.dark;
                                if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById7, R.id.dark)) != null) {
                                    i12 = R.id.free;
                                    if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById7, R.id.free)) != null) {
                                        i12 = R.id.light;
                                        if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById7, R.id.light)) != null) {
                                            i12 = R.id.minimal;
                                            if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById7, R.id.minimal)) != null) {
                                                i12 = R.id.nature;
                                                if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById7, R.id.nature)) != null) {
                                                    i12 = R.id.pastel;
                                                    if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById7, R.id.pastel)) != null) {
                                                        // The category view must be a HorizontalScrollView.
                                                        // This cast sits before the vibrant check, so a
                                                        // wrong root type throws ClassCastException even if
                                                        // vibrant is also missing.
                                                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findChildViewById7;
                                                        // Example: if vibrant alone is missing and category
                                                        // is a HorizontalScrollView, i12 holds vibrant and
                                                        // the message names it.
                                                        i12 = R.id.vibrant;
                                                        if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById7, R.id.vibrant)) != null) {
                                                            // Built only after all seven category children, from
                                                            // containerLayout through vibrant, were found.
                                                            CategoryBinding categoryBinding = new CategoryBinding(horizontalScrollView, 5);
                                                            // i11 moves to categoryTV only now, so it still held
                                                            // the category id while the cards were checked;
                                                            // their failures use i12 instead.
                                                            i11 = R.id.categoryTV;
                                                            if (((TextView) ViewFinder.findChildViewById(inflate7, R.id.categoryTV)) != null) {
                                                                i11 = R.id.color;
                                                                // color is also taken as a plain View and cast only
                                                                // after its nine swatches pass, the same pattern as
                                                                // category.
                                                                View findChildViewById8 = ViewFinder.findChildViewById(inflate7, R.id.color);
                                                                if (findChildViewById8 != null) {
                                                                    // The colour swatches are searched inside the color
                                                                    // view, and i13 tracks the one that failed. All nine
                                                                    // must be present or the whole screen fails to bind.
                                                                    int i13 = R.id.android_blue;
                                                                    // The swatches are checked in name order,
                                                                    // android_blue through ukraine_yellow. Example: with
                                                                    // android_blue and android_green present and
                                                                    // daffodil missing, i13 holds daffodil and the throw
                                                                    // after the color block names it.
                                                                    if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById8, R.id.android_blue)) != null) {
                                                                        i13 = R.id.android_green;
                                                                        if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById8, R.id.android_green)) != null) {
                                                                            i13 = R.id.daffodil;
                                                                            if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById8, R.id.daffodil)) != null) {
                                                                                i13 = R.id.desert;
                                                                                if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById8, R.id.desert)) != null) {
                                                                                    i13 = R.id.frosting;
                                                                                    if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById8, R.id.frosting)) != null) {
                                                                                        i13 = R.id.glacier;
                                                                                        if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById8, R.id.glacier)) != null) {
                                                                                            i13 = R.id.lemon_lime;
                                                                                            if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById8, R.id.lemon_lime)) != null) {
                                                                                                i13 = R.id.poppy;
                                                                                                if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById8, R.id.poppy)) != null) {
                                                                                                    i13 = R.id.ukraine_yellow;
                                                                                                    if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById8, R.id.ukraine_yellow)) != null) {
                                                                                                        // The color view must be a HorizontalScrollView, or
                                                                                                        // this cast throws after all nine swatches were
                                                                                                        // found.
                                                                                                        HorizontalScrollView horizontalScrollView2 = (HorizontalScrollView) findChildViewById8;
                                                                                                        // i11 moves to empty only after the whole color
                                                                                                        // strip is complete, so failures inside the strip
                                                                                                        // never touch i11.
                                                                                                        i11 = R.id.empty;
                                                                                                        if (((TextView) ViewFinder.findChildViewById(inflate7, R.id.empty)) != null) {
                                                                                                            i11 = R.id.filter;
                                                                                                            // filter is looked up here in name order but passed
                                                                                                            // thirteenth to MainBinding, after scroll. Lookup
                                                                                                            // order and argument order differ throughout this
                                                                                                            // kind, so the return must be read against
                                                                                                            // MainBinding's constructor, not against these
                                                                                                            // lookups.
                                                                                                            ElasticImageView elasticImageView18 = (ElasticImageView) ViewFinder.findChildViewById(inflate7, R.id.filter);
                                                                                                            if (elasticImageView18 != null) {
                                                                                                                i11 = R.id.frameLayout;
                                                                                                                FrameLayout frameLayout7 = (FrameLayout) ViewFinder.findChildViewById(inflate7, R.id.frameLayout);
                                                                                                                if (frameLayout7 != null) {
                                                                                                                    i11 = R.id.lLLottie;
                                                                                                                    // lLLottie is a LinearLayout kept as MainBinding's
                                                                                                                    // sixth argument. lottieSV, checked two ids later,
                                                                                                                    // is a separate LottieAnimationView that must exist
                                                                                                                    // but is not passed on.
                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(inflate7, R.id.lLLottie);
                                                                                                                    if (linearLayout5 != null) {
                                                                                                                        i11 = R.id.loader;
                                                                                                                        LottieAnimationView lottieAnimationView6 = (LottieAnimationView) ViewFinder.findChildViewById(inflate7, R.id.loader);
                                                                                                                        if (lottieAnimationView6 != null) {
                                                                                                                            i11 = R.id.lottieSV;
                                                                                                                            if (((LottieAnimationView) ViewFinder.findChildViewById(inflate7, R.id.lottieSV)) != null) {
                                                                                                                                i11 = R.id.myBar;
                                                                                                                                if (((BottomAppBar) ViewFinder.findChildViewById(inflate7, R.id.myBar)) != null) {
                                                                                                                                    i11 = R.id.popular;
                                                                                                                                    // popular, like category and color, is taken as a
                                                                                                                                    // plain View, and its five chips are checked before
                                                                                                                                    // it is cast.
                                                                                                                                    View findChildViewById9 = ViewFinder.findChildViewById(inflate7, R.id.popular);
                                                                                                                                    if (findChildViewById9 != null) {
                                                                                                                                        // The popular chips are searched inside the popular
                                                                                                                                        // view, and i14 tracks the one that failed. A
                                                                                                                                        // failure here throws with the popular view's
                                                                                                                                        // resources before any later top-level ID is
                                                                                                                                        // checked.
                                                                                                                                        int i14 = R.id.landscape;
                                                                                                                                        // Chips are checked in name order: landscape,
                                                                                                                                        // mountains, portrait, scenery, swirl. Unlike the
                                                                                                                                        // category strip, the cast to HorizontalScrollView
                                                                                                                                        // comes only after the last chip passes.
                                                                                                                                        if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById9, R.id.landscape)) != null) {
                                                                                                                                            i14 = R.id.mountains;
                                                                                                                                            if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById9, R.id.mountains)) != null) {
                                                                                                                                                i14 = R.id.portrait;
                                                                                                                                                if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById9, R.id.portrait)) != null) {
                                                                                                                                                    i14 = R.id.scenery;
                                                                                                                                                    if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById9, R.id.scenery)) != null) {
                                                                                                                                                        i14 = R.id.swirl;
                                                                                                                                                        if (((MaterialCardView) ViewFinder.findChildViewById(findChildViewById9, R.id.swirl)) != null) {
                                                                                                                                                            HorizontalScrollView horizontalScrollView3 = (HorizontalScrollView) findChildViewById9;
                                                                                                                                                            // Built only after all five chips are found and the
                                                                                                                                                            // popular view has been cast to
                                                                                                                                                            // HorizontalScrollView.
                                                                                                                                                            ProgressBinding popularBinding = new ProgressBinding(horizontalScrollView3, 7);
                                                                                                                                                            // From profile on, i11 again names top-level ids,
                                                                                                                                                            // and any failure goes to the throw right after the
                                                                                                                                                            // popular block.
                                                                                                                                                            i11 = R.id.profile;
                                                                                                                                                            ElasticImageView elasticImageView19 = (ElasticImageView) ViewFinder.findChildViewById(inflate7, R.id.profile);
                                                                                                                                                            if (elasticImageView19 != null) {
                                                                                                                                                                i11 = R.id.recyclerColor;
                                                                                                                                                                RecyclerView recyclerView5 = (RecyclerView) ViewFinder.findChildViewById(inflate7, R.id.recyclerColor);
                                                                                                                                                                if (recyclerView5 != null) {
                                                                                                                                                                    i11 = R.id.recyclerView;
                                                                                                                                                                    // recyclerColor is looked up before recyclerView but
                                                                                                                                                                    // passed after it: MainBinding takes recyclerView
                                                                                                                                                                    // tenth and recyclerColor eleventh. Both are
                                                                                                                                                                    // RecyclerViews, so swapping them would compile.
                                                                                                                                                                    RecyclerView recyclerView6 = (RecyclerView) ViewFinder.findChildViewById(inflate7, R.id.recyclerView);
                                                                                                                                                                    if (recyclerView6 != null) {
                                                                                                                                                                        i11 = R.id.scroll;
                                                                                                                                                                        ScrollView scrollView3 = (ScrollView) ViewFinder.findChildViewById(inflate7, R.id.scroll);
                                                                                                                                                                        if (scrollView3 != null) {
                                                                                                                                                                            i11 = R.id.search;
                                                                                                                                                                            ElasticImageView elasticImageView20 = (ElasticImageView) ViewFinder.findChildViewById(inflate7, R.id.search);
                                                                                                                                                                            if (elasticImageView20 != null) {
                                                                                                                                                                                i11 = R.id.searchBar;
                                                                                                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(inflate7, R.id.searchBar);
                                                                                                                                                                                if (linearLayout6 != null) {
                                                                                                                                                                                    i11 = R.id.searchET;
                                                                                                                                                                                    // searchET is the one EditText on this screen, and
                                                                                                                                                                                    // it fills MainBinding's fifteenth slot.
                                                                                                                                                                                    EditText editText = (EditText) ViewFinder.findChildViewById(inflate7, R.id.searchET);
                                                                                                                                                                                    if (editText != null) {
                                                                                                                                                                                        i11 = R.id.swipeRefresh;
                                                                                                                                                                                        SwipeRefreshLayout swipeRefreshLayout5 = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate7, R.id.swipeRefresh);
                                                                                                                                                                                        if (swipeRefreshLayout5 != null) {
                                                                                                                                                                                            i11 = R.id.topBar;
                                                                                                                                                                                            // topBar is the twenty-second and last top-level id.
                                                                                                                                                                                            // Reaching the return means every strip child and
                                                                                                                                                                                            // every top-level id was found.
                                                                                                                                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(inflate7, R.id.topBar);
                                                                                                                                                                                            if (linearLayout7 != null) {
                                                                                                                                                                                                // Arguments are positional and must follow
                                                                                                                                                                                                // MainBinding's constructor order. Several slots
                                                                                                                                                                                                // share a type (three ElasticImageViews, two
                                                                                                                                                                                                // RecyclerViews, three LinearLayouts), so a swap
                                                                                                                                                                                                // still compiles but wires the wrong view. The root
                                                                                                                                                                                                // must be a CoordinatorLayout.
                                                                                                                                                                                                return new MainBinding((CoordinatorLayout) inflate7, bind2, categoryBinding, elasticImageView19, frameLayout7, linearLayout5, lottieAnimationView6, popularBinding, elasticImageView20, recyclerView6, recyclerView5, scrollView3, elasticImageView18, linearLayout6, editText, swipeRefreshLayout5, linearLayout7);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                            // Reached when a top-level view after the popular
                                                                                                                                                            // strip is missing. Checked in order: profile,
                                                                                                                                                            // recyclerColor, recyclerView, scroll, search,
                                                                                                                                                            // searchBar, searchET, swipeRefresh, topBar.
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i11)));
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Reached when one of the five popular chips is
                                                                                                                                        // missing; the name comes from i14.
                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById9.getResources().getResourceName(i14)));
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        // Reached when a top-level view between the colour
                                                                                                        // strip and the popular chips is missing. Checked in
                                                                                                        // order: empty, filter, frameLayout, lLLottie,
                                                                                                        // loader, lottieSV, myBar, or the popular view
                                                                                                        // itself.
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i11)));
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached when one of the nine colour swatches is
                                                                    // missing; the name comes from i13.
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById8.getResources().getResourceName(i13)));
                                                                }
                                                            }
                                                            // Reached when categoryTV or the color view itself
                                                            // is missing.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i11)));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when one of the category cards is missing; the name comes
                            // from i12.
                            throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById7.getResources().getResourceName(i12)));
                        }
                    }
                }
                // Reached when bottomBar, cardSearch or the category view itself is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i11)));
            }
        }
        // Reached only for kinds other than 1 to 9, since each case returns or throws; for kind 0
        // the message reads ScreenBindingFactory has no kind 0. target is never read on this path.
        throw new IllegalArgumentException("ScreenBindingFactory has no kind " + this.kind);
    }
}
