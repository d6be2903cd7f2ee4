package app.auth;

import android.content.Intent;
import android.view.View;

import com.jaltevia.wallpapers.ui.AboutUsActivity;
import com.jaltevia.wallpapers.ui.HomeActivity;

/**
 * Mode 0 only closes this screen; any other mode opens HomeActivity first and then closes this
 * screen.
 */
public final class AboutUsClickListener implements View.OnClickListener {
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
                final AboutUsActivity activity = this.activity;
                final int n = AboutUsActivity.INIT_MARKER;
                activity.finish();
                break;
            }
            default: {
                final AboutUsActivity activity = this.activity;
                final int n = AboutUsActivity.INIT_MARKER;
                // The flags set below combine as 0x10000000 | 0x04000000 = 0x14000000 = 335544320.
                final Intent intent = new Intent(activity, (Class) HomeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(335544320);
                activity.startActivity(intent);
                // This screen is finished after Home is started, so back does not return to it.
                activity.finish();
                break;
            }
        }
    }
}
