/*
 * Bundles a layout's root ConstraintLayout with its MaterialButton and title TextView as final
 * non-null fields, set once by the constructor and never reassigned.
 */
package bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ActionBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView title;


    public ActionBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull TextView title) {
        this.root = root;
        this.button = button;
        this.title = title;
    }
}
