/*
 * Holds the About screen's twenty views as public final fields, filled once by the constructor
 * from the views ScreenBindingFactory kind 4 finds in activity_about_us. The factory checks that
 * each id is present, including several ids not stored here, and then passes the found views
 * positionally. Nothing is looked up or created in this class, so each instance stands for one
 * inflated view tree and a fresh inflate needs a fresh instance.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.skydoves.elasticviews.ElasticImageView;
import com.skydoves.elasticviews.ElasticLayout;

/**
 * The About screen's views (activity_about_us), built by ScreenBindingFactory kind 4. The ElasticImageViews and
 * webLayout are the link buttons, named as their ids.
 */
public final class ActivityAboutUsBinding {
    /**
     * The top view of the inflated layout. The factory casts it to FrameLayout, so a layout with
     * another root type fails there, before this constructor runs.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final MaterialCardView cardBack;
    @NonNull
    public final MaterialCardView cardHome;
    @NonNull
    public final ElasticImageView fvJk;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ElasticImageView instaJND;
    @NonNull
    public final ElasticImageView instaJk;
    @NonNull
    public final ElasticImageView instaJusa;
    @NonNull
    public final ElasticImageView instaSam;
    @NonNull
    public final TextView privacy;
    @NonNull
    public final ElasticImageView ptJusa;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final ElasticImageView twJND;
    @NonNull
    public final ElasticImageView twJk;
    @NonNull
    public final ElasticImageView twSam;
    @NonNull
    public final TextView version;
    @NonNull
    public final ElasticImageView webJND;
    @NonNull
    public final ElasticLayout webLayout;
    @NonNull
    public final ElasticImageView xJusa;
    @NonNull
    public final ElasticImageView ytSam;

    public ActivityAboutUsBinding(@NonNull FrameLayout root,
                                  @NonNull MaterialCardView cardBack,
                                  @NonNull MaterialCardView cardHome,
                                  @NonNull ElasticImageView fvJk,
                                  @NonNull ImageView imageView,
                                  @NonNull ElasticImageView instaJND,
                                  @NonNull ElasticImageView instaJk,
                                  @NonNull ElasticImageView instaJusa,
                                  @NonNull ElasticImageView instaSam,
                                  @NonNull TextView privacy,
                                  @NonNull ElasticImageView ptJusa,
                                  @NonNull ScrollView scroll,
                                  @NonNull ElasticImageView twJND,
                                  @NonNull ElasticImageView twJk,
                                  @NonNull ElasticImageView twSam,
                                  @NonNull TextView version,
                                  @NonNull ElasticImageView webJND,
                                  @NonNull ElasticLayout webLayout,
                                  @NonNull ElasticImageView xJusa,
                                  @NonNull ElasticImageView ytSam) {
        this.root = root;
        this.cardBack = cardBack;
        this.cardHome = cardHome;
        this.fvJk = fvJk;
        this.imageView = imageView;
        this.instaJND = instaJND;
        this.instaJk = instaJk;
        this.instaJusa = instaJusa;
        this.instaSam = instaSam;
        this.privacy = privacy;
        this.ptJusa = ptJusa;
        this.scroll = scroll;
        this.twJND = twJND;
        this.twJk = twJk;
        this.twSam = twSam;
        this.version = version;
        this.webJND = webJND;
        this.webLayout = webLayout;
        this.xJusa = xJusa;
        this.ytSam = ytSam;
    }
}
