/*
 * Debounces search input. After each text change it cancels any pending run of the activity's
 * search task and posts it again 150 ms later, so quick typing triggers one search once input
 * pauses.
 */
package app.auth;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import runnables.DelayedScreenTask;

import com.jaltevia.wallpapers.ui.SearchActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        final Handler handler = activity.handler;
        final DelayedScreenTask searchRunnable = activity.searchRunnable;
        // Removing before posting leaves at most one pending run from this watcher. For example,
        // edits at 0, 100 and 200 ms lead to a single run near 350 ms.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, 150L);
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
