// Stand-in for the ViewAnimator library's listener types (com.github.florent37:viewanimator is not
// served on Maven Central): only the two callbacks the app implements.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    /** Called when the animation starts. */
    interface Start {
        void onStart();
    }

    /** Called when the animation ends. */
    interface Stop {
        void onStop();
    }
}
