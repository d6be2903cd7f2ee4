// Stand-in for com.github.florent37.viewanimator.AnimationBuilder (not served on Maven Central): the
// builder calls the app makes, each adding platform ObjectAnimators for the animated views.
package com.github.florent37.viewanimator;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public class AnimationBuilder {

    private final ViewAnimator viewAnimator;
    private final View[] views;

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    /** Animates the named float property of every view through the given values. */
    public AnimationBuilder property(String propertyName, float... values) {
        for (View view : views) {
            viewAnimator.animators.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    /** Alpha from 0 to 1. */
    public AnimationBuilder fadeIn() {
        return property("alpha", 0f, 1f);
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration = duration;
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        viewAnimator.interpolator = interpolator;
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start startListener) {
        viewAnimator.startListener = startListener;
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stopListener) {
        viewAnimator.stopListener = stopListener;
        return this;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
