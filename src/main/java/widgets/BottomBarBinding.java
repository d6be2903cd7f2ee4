package widgets;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.jaltevia.wallpapers.R;
import com.skydoves.elasticviews.ElasticLayout;

import bindings.ViewFinder;

/**
 * The bottom navigation of the collection and search screens (the bar_nav include, as on home):
 * tab 0 the collections, 1 the wallpapers, 2 the favourites.
 */
public final class BottomBarBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final ElasticLayout collectionTab;
    @NonNull
    public final ElasticLayout wallpaperTab;
    @NonNull
    public final ElasticLayout favoritesTab;

    private BottomBarBinding(@NonNull MaterialCardView root,
                             @NonNull ElasticLayout collectionTab,
                             @NonNull ElasticLayout wallpaperTab,
                             @NonNull ElasticLayout favoritesTab) {
        this.root = root;
        this.collectionTab = collectionTab;
        this.wallpaperTab = wallpaperTab;
        this.favoritesTab = favoritesTab;
    }

    /** bar is the bottomBar view; it must be a MaterialCardView holding the three tabs. */
    @NonNull
    public static BottomBarBinding bind(@NonNull View bar) {
        ElasticLayout collectionTab = ViewFinder.require(bar, R.id.collectionLayout);
        ElasticLayout wallpaperTab = ViewFinder.require(bar, R.id.exploreLayout);
        ElasticLayout favoritesTab = ViewFinder.require(bar, R.id.favoriteLayout);
        return new BottomBarBinding((MaterialCardView) bar, collectionTab, wallpaperTab, favoritesTab);
    }
}
