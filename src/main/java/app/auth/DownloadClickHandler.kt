/*
 * Handles taps on a card's apply and download controls in AiWallpaperActivity, and as a (View) ->
 * Unit it can be passed wherever a click lambda is expected. Both paths give haptic feedback,
 * start an animation, make the tapped button unclickable and post a DelayedActionRunnable on the
 * main thread. actionId 0 posts code 1 after 1500 ms, and any other value posts code 0 after 1250
 * ms. The second path first checks the plan and premium flags, and stops with a message when both
 * are false.
 */
package app.auth

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.View
import bindings.CardBindingHolder
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.AiWallpaperActivity
import id.UserPreferences

class DownloadClickHandler(
    private val activity: AiWallpaperActivity,
    private val binding: CardBindingHolder,
    private val actionId: Int
): (View) -> Unit {
    override fun invoke(view: View) {
        when (actionId) {
            0 -> {
                val rootView = activity.binding.root
                // FLAG_IGNORE_GLOBAL_SETTING requests the vibration even when the system
                // touch-feedback setting is off.
                rootView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)

                binding.tickAnimation.playAnimation()
                // applyButton stays unclickable until something re-enables it, which blocks
                // repeat taps during the delay.
                binding.applyButton.isClickable = false
                // A main-looper Handler runs the delayed runnable on the UI thread, where it can
                // touch views.
                val mainHandler = Handler(Looper.getMainLooper())
                val actionRunnable = DelayedActionRunnable(activity, binding, 1)
                mainHandler.postDelayed(actionRunnable, 1500)
            }
            else -> {
                val rootView = activity.binding.root
                rootView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                val availablePlan = UserPreferences(activity.mainContext).isAvailable()
                val context = activity.mainContext
                val preferenceConstant = "PREFERENCE_LUMINA"
                val preferences = context.getSharedPreferences(preferenceConstant, Context.MODE_PRIVATE)
                // Created but not used further
                val categoryList = Category.getDemoCategories()
                val apiResponse = WallpaperResponse()
                val categoryResponse = CategoryResponse()
                val userData = User()
                // A missing key reads as false. With availablePlan false and premium false the tap
                // ends at the message; if either one is true, the download path continues.
                val isPremium = preferences.getBoolean("premium", false)
                if (!availablePlan && !isPremium) {
                    activity.showMessage("Download is available for Premium users only!")
                    return
                }

                // The cast needs downloadIcon to hold an AnimatedVectorDrawable, or it throws
                // ClassCastException.
                val icon = binding.downloadIcon.drawable as AnimatedVectorDrawable
                icon.start()
                binding.downloadButton.isClickable = false
                val mainHandler = Handler(Looper.getMainLooper())
                val actionRunnable = DelayedActionRunnable(activity, binding, 0)
                mainHandler.postDelayed(actionRunnable, 1250)
            }
        }
    }
}
