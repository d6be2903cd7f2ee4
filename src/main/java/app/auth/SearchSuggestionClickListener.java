/*
 * Click handler that copies a suggestion's text into the search field, puts the cursor at the end
 * and focuses the field. Both mode branches perform the same steps.
 */
package app.auth;

import android.view.View;
import android.widget.TextView;

import com.jaltevia.wallpapers.ui.SearchActivity;

public final class SearchSuggestionClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchActivity activity;
    public final TextView suggestionView;

    public SearchSuggestionClickListener(final SearchActivity activity, final TextView suggestionView, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.suggestionView = suggestionView;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                // setText replaces the whole input rather than appending to it.
                activity.getBinding().searchInput.setText(suggestionView.getText());
                // The cursor position is read back from the field after setText, so it matches the
                // text as set; for example, a 5-character suggestion puts the cursor at 5.
                activity.getBinding().searchInput.setSelection(activity.getBinding().searchInput.getText().length());
                activity.getBinding().searchInput.requestFocus();
                break;
            }
            default: {
                activity.getBinding().searchInput.setText(suggestionView.getText());
                activity.getBinding().searchInput.setSelection(activity.getBinding().searchInput.getText().length());
                activity.getBinding().searchInput.requestFocus();
                break;
            }
        }
    }
}
