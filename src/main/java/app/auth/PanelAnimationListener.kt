package app.auth

import android.view.View
import bindings.AiBinding
import com.github.florent37.viewanimator.AnimationListener
import com.jaltevia.wallpapers.ui.AiWallpaperActivity

/**
 * The similar-wallpapers panel's fade (AiWallpaperActionHandler mode 1): the panel is shown as its
 * fade-in starts and gone once its fade-out stops.
 */
class PanelAnimationListener(
    private val activity: AiWallpaperActivity,
    private val binding: AiBinding
) : AnimationListener.Start, AnimationListener.Stop {

    constructor(binding: AiBinding, activity: AiWallpaperActivity) : this(activity, binding)

    override fun onStart() {
        binding.wallpapersPanel.visibility = View.VISIBLE
    }

    override fun onStop() {
        binding.wallpapersPanel.visibility = View.GONE
    }
}
