// Stand-in for com.github.florent37.viewanimator.ViewAnimator (not served on Maven Central), written
// from the app's calls: animate views, then run their property animators together on the
// platform's AnimatorSet.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    final List<Animator> animators = new ArrayList<>();
    long duration = 300L;
    Interpolator interpolator;
    AnimationListener.Start startListener;
    AnimationListener.Stop stopListener;

    ViewAnimator() {
    }

    /** Starts describing an animation of the given views. */
    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(new ViewAnimator(), views);
    }

    /** Plays every property animation together, once. */
    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) {
                    startListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        set.start();
        return this;
    }
}
