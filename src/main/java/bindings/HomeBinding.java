/*
 * Holds the home screen's root, its bottom navigation holder and eight other views as public final
 * fields, set once by the constructor. ScreenBindingFactory kind 6 finds them in activity_home and
 * builds bottomNav from the bottom bar's eight children before calling this constructor.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.skydoves.elasticviews.ElasticImageView;

/** The home screen's views (activity_home), built by ScreenBindingFactory kind 6. */
public final class HomeBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * The reference is final, but BottomNavHolder's own fields are public and not final, so code
     * holding this binding can still reassign the tab views inside it.
     */
    @NonNull
    public final BottomNavHolder bottomNav;

    @NonNull
    public final ElasticImageView filter;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final BottomAppBar bottomAppBar;

    @NonNull
    public final ElasticImageView profile;

    @NonNull
    public final ElasticImageView search;

    @NonNull
    public final View tView;

    @NonNull
    public final LinearLayout topOptions;

    /**
     * Filled from the view whose id is vp2.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * filter, profile and search are all ElasticImageView and callers pass arguments by position,
     * so their order here must match the call in the factory.
     */
    public HomeBinding(@NonNull CoordinatorLayout root,
                       @NonNull BottomNavHolder bottomNav,
                       @NonNull ElasticImageView filter,
                       @NonNull LottieAnimationView lottie,
                       @NonNull BottomAppBar bottomAppBar,
                       @NonNull ElasticImageView profile,
                       @NonNull ElasticImageView search,
                       @NonNull View tView,
                       @NonNull LinearLayout topOptions,
                       @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.filter = filter;
        this.lottie = lottie;
        this.bottomAppBar = bottomAppBar;
        this.profile = profile;
        this.search = search;
        this.tView = tView;
        this.topOptions = topOptions;
        this.viewPager = viewPager;
    }
}
