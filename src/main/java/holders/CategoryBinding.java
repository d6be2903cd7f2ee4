package holders;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;

/** The search screen's strip of category chips (the category view of activity_search). */
public final class CategoryBinding {
    @NonNull
    public final HorizontalScrollView root;

    /** kind is the tag ScreenBindingFactory passes; the strip has one form. */
    public CategoryBinding(@NonNull HorizontalScrollView root, int kind) {
        this.root = root;
    }
}
