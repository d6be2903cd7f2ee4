/*
 * Handles the keyboard's search action on the search screen: it hides the keyboard and schedules
 * the activity's search task to run 150 ms later.
 */
package app.auth;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import runnables.DelayedScreenTask;

import com.jaltevia.wallpapers.ui.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.hideKeyboard();
            final DelayedScreenTask searchRunnable = activity.searchRunnable;
            final Handler handler = activity.handler;
            // Removing the pending task first means repeated presses within the delay lead to a
            // single run, because only the last post survives.
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 150L);
            // Returning true consumes the search action; any other action returns false, so
            // default handling proceeds.
            return true;
        }
        return false;
    }
}
