/*
 * Holds the unlock dialog's root and four views, and can only be built through inflate because the
 * constructor is private. inflate inflates dialog_premium with no parent and fetches cardsLayout,
 * primaryCard, secondaryCard and close in that order. It then hands them to the constructor with
 * the root cast to LinearLayout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.jaltevia.wallpapers.R;
import com.skydoves.elasticviews.ElasticImageView;

/**
 * The collection unlock dialog (dialog_premium): primaryCard offers the lifetime purchase,
 * secondaryCard the collection's own purchase.
 */
public final class PremiumDialogBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout cardsLayout;
    @NonNull
    public final MaterialCardView primaryCard;
    @NonNull
    public final MaterialCardView secondaryCard;
    @NonNull
    public final ElasticImageView closeButton;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private PremiumDialogBinding(@NonNull LinearLayout root,
                                 @NonNull LinearLayout cardsLayout,
                                 @NonNull MaterialCardView primaryCard,
                                 @NonNull MaterialCardView secondaryCard,
                                 @NonNull ElasticImageView closeButton) {
        this.root = root;
        this.cardsLayout = cardsLayout;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.closeButton = closeButton;
    }

    /** Inflated detached, for a Dialog's content view. */
    @NonNull
    public static PremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes have nothing to resolve against
        // until the dialog sets the root as its content.
        View root = inflater.inflate(R.layout.dialog_premium, null, false);
        LinearLayout cardsLayout = ViewFinder.require(root, R.id.cardsLayout);
        MaterialCardView primaryCard = ViewFinder.require(root, R.id.primaryCard);
        MaterialCardView secondaryCard = ViewFinder.require(root, R.id.secondaryCard);
        // The id is close, while the field is closeButton.
        ElasticImageView closeButton = ViewFinder.require(root, R.id.close);
        // The dialog layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new PremiumDialogBinding((LinearLayout) root, cardsLayout, primaryCard, secondaryCard, closeButton);
    }
}
