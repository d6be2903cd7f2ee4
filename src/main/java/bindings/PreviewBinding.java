package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.elasticviews.ElasticImageView;
import com.skydoves.transformationlayout.TransformationLayout;

import widgets.BottomBarBinding;

/**
 * Holds the collection screen's views as final, non-null references. The constructor only stores what
 * it is given and looks nothing up.
 */
public final class PreviewBinding {
    @NonNull
    public final BottomBarBinding bottomBar;
    @NonNull
    public final TextView title;

    @NonNull
    public final LottieAnimationView loader;

    @NonNull
    public final ElasticImageView profileButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ElasticImageView searchButton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TransformationLayout root;

    @NonNull
    public final View tView;

    /**
     * Parameters are not in field order: root comes first and tView last.
     * profileButton and searchButton share a type, so passing them swapped still compiles.
     */
    public PreviewBinding(@NonNull TransformationLayout root,
                                 @NonNull BottomBarBinding bottomBar,
                                 @NonNull TextView title,
                                 @NonNull LottieAnimationView loader,
                                 @NonNull ElasticImageView profileButton,
                                 @NonNull RecyclerView list,
                                 @NonNull ElasticImageView searchButton,
                                 @NonNull SwipeRefreshLayout refreshLayout,
                                 @NonNull View tView) {
        this.root = root;
        this.bottomBar = bottomBar;
        this.title = title;
        this.loader = loader;
        this.profileButton = profileButton;
        this.list = list;
        this.searchButton = searchButton;
        this.refreshLayout = refreshLayout;
        this.tView = tView;
    }
}
