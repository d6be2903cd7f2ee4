package progress;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;

/** The search screen's strip of popular chips (the popular view of activity_search). */
public final class ProgressBinding {
    @NonNull
    public final HorizontalScrollView root;

    /** kind is the tag ScreenBindingFactory passes; the strip has one form. */
    public ProgressBinding(@NonNull HorizontalScrollView root, int kind) {
        this.root = root;
    }
}
