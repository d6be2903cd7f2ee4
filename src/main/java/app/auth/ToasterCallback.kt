package app.auth

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.f0_2
import com.github.florent37.viewanimator.AnimationListener
import com.jaltevia.wallpapers.ui.AiWallpaperActivity

class ToasterCallback(
    private val activity: AiWallpaperActivity,
    private val actionId: Int
): AnimationListener.Stop, AnimationListener.Start {
    /**
     * With actionId 1 the toaster is hidden 2500 ms later through f0_2 with code 18. Any other
     * value hides it at once.
     */
    override fun onStop() {
        when (actionId) {
            1 -> {
                val mainHandler = Handler(Looper.getMainLooper())
                val dismissHandler = f0_2(activity, 18)
                mainHandler.postDelayed(dismissHandler, 2500)
            }
            else -> {
                val binding = activity.binding.toaster
                binding.visibility = View.GONE
            }
        }
    }

    /**
     * Showing ignores actionId.
     */
    override fun onStart() {
        val binding = activity.binding.toaster
        binding.visibility = View.VISIBLE
    }
}
