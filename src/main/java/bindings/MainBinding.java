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

import bars.BottomBarBinding;
import category.CategoryBinding;
import progress.ProgressBinding;

/**
 * Holds the main screen's views, including three nested bindings. toolbar is a BottomBarBinding,
 * while bottomBar is a separate plain LinearLayout.
 */
public final class MainBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final BottomBarBinding toolbar;

    @NonNull
    public final CategoryBinding footer;

    @NonNull
    public final ElasticImageView backButton;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final ElasticImageView searchButton;

    @NonNull
    public final RecyclerView wallpaperList;
    @NonNull
    public final RecyclerView categoryList;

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
    public final LinearLayout bottomBar;

    /**
     * Argument order must match exactly. Three ElasticImageViews (back, search, filter), two
     * RecyclerViews (wallpaperList before categoryList) and three LinearLayouts (emptyState,
     * searchBar, bottomBar) share types, so a swap compiles and binds the wrong view.
     */
    public MainBinding(@NonNull CoordinatorLayout root,
                    @NonNull BottomBarBinding toolbar,
                    @NonNull CategoryBinding footer,
                    @NonNull ElasticImageView backButton,
                    @NonNull FrameLayout frame,
                    @NonNull LinearLayout emptyState,
                    @NonNull LottieAnimationView loadingAnimation,
                    @NonNull ProgressBinding progress,
                    @NonNull ElasticImageView searchButton,
                    @NonNull RecyclerView wallpaperList,
                    @NonNull RecyclerView categoryList,
                    @NonNull ScrollView scroll,
                    @NonNull ElasticImageView filterButton,
                    @NonNull LinearLayout searchBar,
                    @NonNull EditText searchInput,
                    @NonNull SwipeRefreshLayout refreshLayout,
                    @NonNull LinearLayout bottomBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.footer = footer;
        this.backButton = backButton;
        this.frame = frame;
        this.emptyState = emptyState;
        this.loadingAnimation = loadingAnimation;
        this.progress = progress;
        this.searchButton = searchButton;
        this.wallpaperList = wallpaperList;
        this.categoryList = categoryList;
        this.scroll = scroll;
        this.filterButton = filterButton;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
        this.bottomBar = bottomBar;
    }
}
