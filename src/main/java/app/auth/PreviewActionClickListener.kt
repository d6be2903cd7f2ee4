package app.auth

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.PreviewActivity
import id.UserPreferences
import bindings.AppBarBinding

/**
 * PreviewActivity actions:
 *   (0) apply button → play its tick animation, disable the button, open the apply dialog after a delay
 *   (1) download button → premium only: animate the icon, disable the button, follow up after a delay
 */
class PreviewActionClickListener(
    private val activity: PreviewActivity,
    private val binding: AppBarBinding,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // FLAG_IGNORE_GLOBAL_SETTING makes the haptic fire even when touch feedback is
                // turned off system-wide.
                activity.binding.root.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                binding.tickAnimation.playAnimation()
                binding.applyButton.isClickable = false
                // The apply button was just made unclickable. PreviewActionRunnable mode 1 follows
                // 1500 ms later on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(
                    PreviewActionRunnable(activity, binding, 1), 1500
                )
            }
            else -> {
                activity.binding.root.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                val isAvailable = UserPreferences(activity.mainContext).isAvailable()
                val preferences = activity.mainContext.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                // Return values are not used
                Category.getDemoCategories()
                WallpaperResponse()
                CategoryResponse()
                User()
                val isPremium = preferences.getBoolean("premium", false)
                // Either isAvailable or the "premium" flag in PREFERENCE_LUMINA unlocks download.
                // The flag defaults to false when unset. Otherwise only a message is shown and the
                // button stays clickable.
                if (isAvailable || isPremium) {
                    (binding.downloadIcon.drawable as AnimatedVectorDrawable).start()
                    binding.downloadButton.isClickable = false
                    // Mode 0 follows 1250 ms later, with the download button unclickable
                    // meanwhile.
                    Handler(Looper.getMainLooper()).postDelayed(
                        PreviewActionRunnable(activity, binding, 0), 1250
                    )
                } else {
                    activity.showTitle("Download is available for Premium users only!")
                }
            }
        }
    }
}
