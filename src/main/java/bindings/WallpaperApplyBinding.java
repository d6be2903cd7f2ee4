/*
 * Builds a bottom-sheet binding either through the constructor or through inflate. inflate
 * inflates the sheet detached, then checks seven child ids in a fixed nested order and returns a
 * binding holding the root and three of those views. If any lookup gives null, it stops at that id
 * and throws.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.jaltevia.wallpapers.R;
import com.skydoves.elasticviews.ElasticImageView;

import bindings.ViewFinder;

public final class WallpaperApplyBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialCardView homeCard;

    @NonNull
    public final ElasticImageView closeButton;

    @NonNull
    public final LinearLayout container;

    public WallpaperApplyBinding(@NonNull LinearLayout root,
                                  @NonNull MaterialCardView homeCard,
                                  @NonNull ElasticImageView closeButton,
                                  @NonNull LinearLayout container) {
        this.root = root;
        this.homeCard = homeCard;
        this.closeButton = closeButton;
        this.container = container;
    }

    @NonNull
    public static WallpaperApplyBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.bottom_sheet_wallpaper_apply, null, false);
        // id always holds the id currently being looked up, so when a lookup fails the exception
        // below can name exactly that resource.
        int id;
        {
            id = R.id.both;
            // Each level runs only if the previous view was found; the first null skips every
            // later lookup and falls through to the throw.
            LinearLayout both = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (both != null) {
                id = R.id.cardHome;
                MaterialCardView home = (MaterialCardView) ViewFinder.findChildViewById(root, id);
                if (home != null) {
                    id = R.id.close;
                    ElasticImageView close = (ElasticImageView) ViewFinder.findChildViewById(root, id);
                    if (close != null) {
                        id = R.id.container;
                        LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(root, id);
                        if (container != null) {
                            id = R.id.home;
                            LinearLayout home2 = (LinearLayout) ViewFinder.findChildViewById(root, id);
                            if (home2 != null) {
                                id = R.id.lock;
                                LinearLayout lock = (LinearLayout) ViewFinder.findChildViewById(root, id);
                                if (lock != null) {
                                    // The root is cast only after six lookups succeed; a root that
                                    // is not a LinearLayout would throw ClassCastException rather
                                    // than the missing-view error.
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    id = R.id.setWith;
                                    LinearLayout setWith = (LinearLayout) ViewFinder.findChildViewById(root, id);
                                    if (setWith != null) {
                                        // Reaching this line needs all seven ids present; the
                                        // binding keeps the root together with cardHome, close and
                                        // container.
                                        return new WallpaperApplyBinding(rootLayout, home, close, container);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full resource name for the message; an id
        // with no matching resource would make that call itself throw Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
