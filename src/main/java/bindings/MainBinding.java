/*
 * Bundles seventeen final, non-null references for one screen so other code reaches each view
 * through a single object. Three of them are other binding types nested inside, and the rest are
 * views. Nothing is inflated or looked up here, so whoever calls the constructor must already hold
 * every view and pass them in its exact order.
 */
package bindings;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.elasticviews.ElasticImageView;

import widgets.BottomBarBinding;
import holders.CategoryBinding;
import progress.ProgressBinding;

/**
 * Holds the search screen's views, including three nested bindings. bottomBar is a BottomBarBinding,
 * while topBar is a separate plain LinearLayout.
 */
public final class MainBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * bottomBar, category and popular hold whole bindings, so the views inside them are reached
     * through that binding rather than directly from this class.
     */
    @NonNull
    public final BottomBarBinding bottomBar;

    @NonNull
    public final CategoryBinding category;

    /**
     * profileButton, searchButton and filterButton sit at constructor positions four, nine and
     * thirteen; only those positions decide which ElasticImageView ends up in which field.
     */
    @NonNull
    public final ElasticImageView profileButton;

    @NonNull
    public final FrameLayout frame;

    /**
     * emptyState, searchBar and topBar, the three LinearLayouts, take constructor positions six,
     * fourteen and seventeen.
     */
    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ProgressBinding popular;

    @NonNull
    public final ElasticImageView searchButton;

    /**
     * wallpaperList and colorList, both RecyclerViews, take positions ten and eleven in the
     * constructor.
     */
    @NonNull
    public final RecyclerView wallpaperList;
    @NonNull
    public final RecyclerView colorList;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final ElasticImageView filterButton;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout topBar;

    /**
     * Argument order must match exactly. Three ElasticImageViews (profile, search, filter), two
     * RecyclerViews (wallpaperList before colorList) and three LinearLayouts (emptyState,
     * searchBar, topBar) share types, so a swap compiles and binds the wrong view.
     */
    public MainBinding(@NonNull CoordinatorLayout root,
                    @NonNull BottomBarBinding bottomBar,
                    @NonNull CategoryBinding category,
                    @NonNull ElasticImageView profileButton,
                    @NonNull FrameLayout frame,
                    @NonNull LinearLayout emptyState,
                    @NonNull LottieAnimationView loadingAnimation,
                    @NonNull ProgressBinding popular,
                    @NonNull ElasticImageView searchButton,
                    @NonNull RecyclerView wallpaperList,
                    @NonNull RecyclerView colorList,
                    @NonNull ScrollView scroll,
                    @NonNull ElasticImageView filterButton,
                    @NonNull LinearLayout searchBar,
                    @NonNull EditText searchInput,
                    @NonNull SwipeRefreshLayout refreshLayout,
                    @NonNull LinearLayout topBar) {
        // Each parameter goes to the field of the same name; the constructor does no null checks,
        // so the NonNull annotations only inform tools.
        this.root = root;
        this.bottomBar = bottomBar;
        this.category = category;
        this.profileButton = profileButton;
        this.frame = frame;
        this.emptyState = emptyState;
        this.loadingAnimation = loadingAnimation;
        this.popular = popular;
        this.searchButton = searchButton;
        this.wallpaperList = wallpaperList;
        this.colorList = colorList;
        this.scroll = scroll;
        this.filterButton = filterButton;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
    }
}
