/*
 * Animation listener for the toaster view. Start makes it visible. Stop hides it at once, except
 * in mode 1, where it stays visible and PreviewFadeRunnable mode 0 is posted 2500 ms later on the
 * main thread.
 */
package app.auth

import android.os.Handler
import android.os.Looper
import android.view.View
import com.jaltevia.wallpapers.ui.PreviewActivity
import com.github.florent37.viewanimator.AnimationListener

class ToasterVisibility(
    private val activity: PreviewActivity,
    private val mode: Int
) : AnimationListener.Start, AnimationListener.Stop {

    override fun onStart() {
        activity.binding.toaster.visibility = View.VISIBLE
    }

    override fun onStop() {
        if (mode == 1) {
            Handler(Looper.getMainLooper()).postDelayed(PreviewFadeRunnable(activity, 0), 2500)
        } else {
            activity.binding.toaster.visibility = View.GONE
        }
    }
}
