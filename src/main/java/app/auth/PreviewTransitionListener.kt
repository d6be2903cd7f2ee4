/*
 * Animates the preview card's corner radius around a window transition: code 0 flattens it to 0
 * when the transition ends, any other code restores activity.cornerRadius when the transition
 * starts.
 */
package app.auth

import com.jaltevia.wallpapers.ui.PreviewActivity

class PreviewTransitionListener(private val activity: PreviewActivity, private val code: Int) : android.transition.Transition.TransitionListener {
    override fun onTransitionStart(transition: android.transition.Transition) {
        // Nonzero codes round the corners at the start, before the shared element moves.
        if (code != 0) {
            PreviewActivity.animateCardRadius(activity, activity.binding.cardMain, activity.cornerRadius)
        }
    }

    override fun onTransitionEnd(transition: android.transition.Transition) {
        // Code 0 waits for the end so the card is square only once it is in place.
        if (code == 0) {
            PreviewActivity.animateCardRadius(activity, activity.binding.cardMain, 0f)
        }
    }

    override fun onTransitionCancel(transition: android.transition.Transition) {}
    override fun onTransitionPause(transition: android.transition.Transition) {}
    override fun onTransitionResume(transition: android.transition.Transition) {}
}
