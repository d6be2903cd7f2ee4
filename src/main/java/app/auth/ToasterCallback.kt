package app.auth

import android.os.Handler
import android.os.Looper
import android.view.View
import runnables.DelayedScreenTask
import com.github.florent37.viewanimator.AnimationListener
import com.jaltevia.wallpapers.ui.AiWallpaperActivity

class ToasterCallback(
    private val activity: AiWallpaperActivity,
    private val actionId: Int
): AnimationListener.Stop, AnimationListener.Start {
    /**
     * With actionId 1 the toaster is hidden 2500 ms later through DelayedScreenTask with code 18.
     * Any other value hides it at once.
     */
    override fun onStop() {
        when (actionId) {
            1 -> {
                val mainHandler = Handler(Looper.getMainLooper())
                val dismissRunnable = DelayedScreenTask(activity, 18)
                mainHandler.postDelayed(dismissRunnable, 2500)
            }
            else -> {
                activity.binding.toaster.visibility = View.GONE
            }
        }
    }

    /**
     * Showing ignores actionId.
     */
    override fun onStart() {
        activity.binding.toaster.visibility = View.VISIBLE
    }
}
