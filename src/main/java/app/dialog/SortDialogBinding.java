package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.jaltevia.wallpapers.R;
import com.skydoves.elasticviews.ElasticImageView;

import bindings.ViewFinder;

/**
 * The sort dialog (dialog_sort). Each child of container is a row whose id is latest, oldest,
 * popular or random; a row's first child is a MaterialCardView holding the tick ImageView. card is
 * the first row's card, whose stroke width is the unselected one.
 */
public final class SortDialogBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ElasticImageView closeButton;

    private SortDialogBinding(@NonNull LinearLayout root,
                               @NonNull LinearLayout container,
                               @NonNull MaterialCardView card,
                               @NonNull ElasticImageView closeButton) {
        this.root = root;
        this.container = container;
        this.card = card;
        this.closeButton = closeButton;
    }

    /** Inflated detached, for a Dialog's content view. */
    @NonNull
    public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_sort, null, false);
        LinearLayout container = ViewFinder.require(root, R.id.container);
        MaterialCardView card = ViewFinder.require(root, R.id.card);
        ElasticImageView closeButton = ViewFinder.require(root, R.id.close);
        return new SortDialogBinding((LinearLayout) root, container, card, closeButton);
    }
}
