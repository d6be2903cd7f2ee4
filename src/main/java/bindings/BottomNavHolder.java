package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.skydoves.elasticviews.ElasticLayout;

/**
 * The home screen's bottom navigation (the bottomBar of activity_home). Tab 0 is the collections,
 * 1 the wallpapers, 2 the favourites. ScreenBindingFactory kind 6 fills it field by field.
 */
public final class BottomNavHolder {
    public MaterialCardView bottomCardView;
    public ElasticLayout collectionTab;
    public ElasticLayout wallpaperTab;
    public ElasticLayout favoritesTab;
    public ImageView collectionIcon;
    public ImageView wallpaperIcon;
    public ImageView favoritesIcon;
    public ConstraintLayout mRoot;
}
