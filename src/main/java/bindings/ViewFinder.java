package bindings;

import android.view.View;
import android.view.ViewGroup;

/**
 * The one lookup every binding in this app uses: the first descendant of root with the given id,
 * searched child by child. root itself never matches, and a root that is not a ViewGroup has no
 * descendants, so both give null.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** The same lookup for the bindings written here; a missing view ends with the factories' message. */
    public static <T extends View> T require(View root, int id) {
        T found = findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }
}
