/*
 * Handles clicks on the about screen by mode. Mode 0 only closes the activity; any other mode
 * opens the home screen in a cleared task and then closes this one.
 */
package app.auth;

import android.content.Intent;
import android.view.View;

import com.jaltevia.wallpapers.ui.AboutUsActivity;
import com.jaltevia.wallpapers.ui.HomeActivity;

public final class AboutUsClickListener implements View.OnClickListener {
    /**
     * Only 0 is special-cased; every other value takes the home-screen path.
     */
    public final int mode;
    public final AboutUsActivity activity;

    public AboutUsClickListener(final AboutUsActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                final Intent intent = new Intent(activity, HomeActivity.class);
                // NEW_TASK with CLEAR_TOP brings an existing home instance forward and closes the
                // activities above it, instead of stacking a second home screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // Finishing after the start keeps the about screen from staying behind home.
                activity.finish();
                break;
            }
        }
    }
}
