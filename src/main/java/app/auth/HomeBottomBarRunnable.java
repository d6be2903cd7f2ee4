/*
 * Deferred task for the home activity, chosen by mode. Mode 0 slides the bottom app bar back into
 * view; any other mode sets backPressedOnce to false.
 */
package app.auth;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.jaltevia.wallpapers.ui.HomeActivity;

public final class HomeBottomBarRunnable implements Runnable {
    public final int mode;
    public final HomeActivity activity;

    public HomeBottomBarRunnable(final HomeActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final BottomAppBar bottomAppBar = activity.getBinding().bottomAppBar;
                // The bar's hide-on-scroll behaviour brings it back on screen if it had been
                // scrolled away.
                bottomAppBar.getBehavior().slideUp(bottomAppBar);
                break;
            }
            default: {
                this.activity.backPressedOnce = false;
                break;
            }
        }
    }
}
