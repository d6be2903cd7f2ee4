/*
 * Holds the account screen's fifteen views, root through tView, as public final fields set once by
 * the constructor. ScreenBindingFactory kind 7 finds them in activity_login, also checks one id
 * that is not kept here (mainLayout), and passes the rest in this constructor's order.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The account screen's views (activity_login), built by ScreenBindingFactory kind 7. auto, dark and light are the
 * three theme choices; progressBar is the loading row shown while signing in.
 */
public final class ActivityLoginBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final MaterialCardView aboutLayout;
    @NonNull
    public final FrameLayout auto;
    @NonNull
    public final MaterialCardView cardBack;
    @NonNull
    public final FrameLayout dark;
    @NonNull
    public final MaterialCardView deleteLayout;
    @NonNull
    public final MaterialCardView lifetimeLayout;
    @NonNull
    public final FrameLayout light;
    @NonNull
    public final MaterialCardView premiumLayout;
    /**
     * Filled from the view whose id is progress, not progressBar, so the field name and the id
     * differ. Its declared type is LinearLayout.
     */
    @NonNull
    public final LinearLayout progressBar;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final MaterialButton signInLayout;
    @NonNull
    public final MaterialButton signOutLayout;
    @NonNull
    public final ConstraintLayout sortLayout;
    /**
     * Declared as a plain View, so the factory accepts any view class carrying the id tView.
     */
    @NonNull
    public final View tView;

    public ActivityLoginBinding(@NonNull FrameLayout root,
                                @NonNull MaterialCardView aboutLayout,
                                @NonNull FrameLayout auto,
                                @NonNull MaterialCardView cardBack,
                                @NonNull FrameLayout dark,
                                @NonNull MaterialCardView deleteLayout,
                                @NonNull MaterialCardView lifetimeLayout,
                                @NonNull FrameLayout light,
                                @NonNull MaterialCardView premiumLayout,
                                @NonNull LinearLayout progressBar,
                                @NonNull ScrollView scroll,
                                @NonNull MaterialButton signInLayout,
                                @NonNull MaterialButton signOutLayout,
                                @NonNull ConstraintLayout sortLayout,
                                @NonNull View tView) {
        this.root = root;
        this.aboutLayout = aboutLayout;
        this.auto = auto;
        this.cardBack = cardBack;
        this.dark = dark;
        this.deleteLayout = deleteLayout;
        this.lifetimeLayout = lifetimeLayout;
        this.light = light;
        this.premiumLayout = premiumLayout;
        this.progressBar = progressBar;
        this.scroll = scroll;
        this.signInLayout = signInLayout;
        this.signOutLayout = signOutLayout;
        this.sortLayout = sortLayout;
        this.tView = tView;
    }
}
