/*
 * Deferred task for the preview activity, chosen by mode. Mode 0 fades the toaster card out over
 * 500 ms and then runs ToasterVisibility; any other mode calls animateEnter with 500 ms.
 */
package app.auth;

import com.jaltevia.wallpapers.ui.PreviewActivity;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

public final class PreviewFadeRunnable implements Runnable {
    public final int mode;
    public final PreviewActivity activity;

    public PreviewFadeRunnable(final PreviewActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final AnimationBuilder builder = ViewAnimator.animate(activity.getBinding().toaster);
                // The alpha keyframes step evenly from 1 to 0, so over 500 ms the card loses a
                // quarter of its opacity about every 125 ms.
                builder.property("alpha", 1.0f, 0.75f, 0.5f, 0.25f, 0.0f);
                builder.duration(500L);
                // The ToasterVisibility listener, created with argument 2, runs when the animation
                // stops, after the card has reached zero alpha.
                builder.onStop(new ToasterVisibility(activity, 2));
                builder.start();
                break;
            }
            default: {
                activity.animateEnter(500L);
                break;
            }
        }
    }
}
