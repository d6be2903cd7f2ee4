/*
 * Holds the sale dialog's views, found once when the layout is inflated so callers reach them as
 * plain fields. The static inflate builds the view tree with no parent, looks up the close icon
 * and the option button by id through ViewFinder.require, and hands them with the root to the
 * private constructor.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.jaltevia.wallpapers.R;
import com.skydoves.elasticviews.ElasticImageView;

import bindings.ViewFinder;

/** The sale dialog (dialog_sale): option starts the lifetime purchase, close dismisses. */
public final class SaleDialogBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ElasticImageView close;
    @NonNull
    public final MaterialButton option;

    private SaleDialogBinding(@NonNull LinearLayout root, @NonNull ElasticImageView close, @NonNull MaterialButton option) {
        this.root = root;
        this.close = close;
        this.option = option;
    }

    /** Inflated detached, for a Dialog's content view. */
    @NonNull
    public static SaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is cast to LinearLayout when the binding is built, so the layout's root must be
        // one or inflate throws a ClassCastException.
        View root = inflater.inflate(R.layout.dialog_sale, null, false);
        ElasticImageView close = ViewFinder.require(root, R.id.close);
        MaterialButton option = ViewFinder.require(root, R.id.option);
        return new SaleDialogBinding((LinearLayout) root, close, option);
    }
}
