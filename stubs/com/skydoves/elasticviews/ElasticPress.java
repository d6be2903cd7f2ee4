// Part of the ElasticViews stand-in (com.github.skydoves:elasticviews is not served here): the
// press-and-release scale that runs before a click reaches the view's listener.
package com.skydoves.elasticviews;

import android.view.View;

final class ElasticPress {

    /** Milliseconds for each half: scale down, then back up. */
    static final long HALF_DURATION = 100L;
    static final float PRESSED_SCALE = 0.9f;

    private ElasticPress() {
    }

    /** Wraps a click listener so that the view scales down and back up before it is called. */
    static View.OnClickListener wrap(final View.OnClickListener listener) {
        if (listener == null) {
            return null;
        }
        return view -> view.animate()
                .scaleX(PRESSED_SCALE)
                .scaleY(PRESSED_SCALE)
                .setDuration(HALF_DURATION)
                .withEndAction(() -> view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(HALF_DURATION)
                        .withEndAction(() -> listener.onClick(view))
                        .start())
                .start();
    }
}
