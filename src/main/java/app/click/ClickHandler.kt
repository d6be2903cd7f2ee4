/*
 * Handles a click with one of three actions chosen by kind, casting first and second to the types
 * that action needs. A mismatched pair throws ClassCastException only when clicked, and any other
 * kind does nothing. Kind 1 opens the preview with a shared-element transition. Kind 2 closes a
 * dialog and starts the lifetime purchase. Kind 3 shows or hides the options container.
 */
package app.click

import android.app.Dialog
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.github.florent37.viewanimator.ViewAnimator
import app.auth.BillingBaseActivity
import app.auth.EditOptionsVisibility
import bindings.AiBinding
import bindings.SettingsBinding
import com.jaltevia.wallpapers.ui.AiWallpaperActivity
import com.jaltevia.wallpapers.ui.HomeActivity
import com.jaltevia.wallpapers.ui.PreviewActivity
import androidx.core.util.Pair

/**
 * Click listener shared by several screens; [kind] selects the action and
 * [first] and [second] carry the objects it works on.
 */
class ClickHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val binding = first as AiBinding
                val activity = second as AiWallpaperActivity
                val card = binding.imageContainer as View
                // The container is paired with its own transitionName, which the shared-element
                // transition matches on.
                val sharedElement = Pair(card, binding.imageContainer.transitionName)
                activity.openPreview(activity.wallpaperItem, sharedElement, false)
            }
            2 -> {
                val dialog = first as Dialog
                val activity = second as HomeActivity
                dialog.dismiss()
                BillingBaseActivity.launchLifetimePurchase(activity, 2)
            }
            3 -> {
                val settingsBinding = first as SettingsBinding
                val activity = second as PreviewActivity
                // Only an alpha of exactly 0 counts as hidden and animates the options in. Any
                // other alpha, even partway through a fade, starts the hide.
                if (settingsBinding.container.alpha == 0.0f) {
                    activity.animateEnter(0L)
                } else {
                    // Slide the options container away while fading it out
                    val binding = activity.binding
                    val builder = ViewAnimator.animate(binding.container)
                    builder.property("translationY", activity.hideTranslationY)
                    builder.property("alpha", 0.0f)
                    builder.interpolator(DecelerateInterpolator())
                    builder.duration(250L)
                    // One EditOptionsVisibility instance is the listener for both the start and
                    // the end of the animation.
                    EditOptionsVisibility(binding).let { builder.onStart(it).onStop(it) }
                    builder.start()
                }
            }
        }
    }
}
