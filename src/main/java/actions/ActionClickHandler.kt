package actions

import android.view.View
import androidx.core.util.Pair
import bindings.AiBinding
import com.jaltevia.wallpapers.ui.AiWallpaperActivity

/**
 * The details screen's edit button (kind 1, first the AiBinding, second the activity): opens the
 * preview with the image card as shared element and the edit options shown.
 */
class ActionClickHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val binding = first as AiBinding
        val activity = second as AiWallpaperActivity
        val sharedElement = Pair(binding.imageContainer as View, binding.imageContainer.transitionName)
        activity.openPreview(activity.wallpaperItem, sharedElement, true)
    }
}
