package app.click

import android.app.Dialog
import android.content.Intent
import android.os.Process
import android.view.View
import android.view.animation.DecelerateInterpolator
import anim.ViewAnimator
import app.auth.BillingBaseActivity
import app.auth.EditOptionsVisibility
import bindings.AiBinding
import bindings.SettingsBinding
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import com.jaltevia.wallpapers.ui.AiWallpaperActivity
import com.jaltevia.wallpapers.ui.HomeActivity
import com.jaltevia.wallpapers.ui.PreviewActivity
import util.Pair

/**
 * Click listener shared by several screens; [kind] selects the action and
 * [first] and [second] carry the objects it works on.
 */
class ClickHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    /**
     * Kinds 0 to 3 pick an action and every other value takes the restart branch. first and second
     * are cast without checks, so a mismatched pair throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val delegate = first as ClickDelegate
                (second as com.google.android.material.datepicker.l_2).onClick(view)
                delegate.dispatch(1)
            }
            1 -> {
                val binding = first as AiBinding
                val activity = second as AiWallpaperActivity
                val card = binding.secondCard as View
                val sharedElement = Pair(card, binding.secondCard.transitionName)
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
                // Only a fully transparent container counts as hidden; any partial alpha takes the
                // hide animation.
                if (settingsBinding.container.alpha == 0.0f) {
                    activity.animateEnter(0L)
                } else {
                    // Slide the options container away while fading it out
                    val binding = activity.binding
                    val builder = ViewAnimator.of(binding.container)
                    builder.property("translationY", activity.hideTranslationY)
                    builder.property("alpha", 0.0f)
                    val animator = builder.animator
                    animator.interpolator = DecelerateInterpolator()
                    animator.duration = 250L
                    animator.listener = EditOptionsVisibility(binding)
                    animator.start()
                }
            }
            else -> {
                val activity = first as DefaultErrorActivity
                val config = second as p3.a_2
                val intent = Intent(activity, config.a)
                intent.addFlags(270565376)
                // MAIN and LAUNCHER are added only when the intent names a component.
                if (intent.component != null) {
                    intent.setAction("android.intent.action.MAIN")
                    intent.addCategory("android.intent.category.LAUNCHER")
                }

                // The activity is finished and the new one started before this process is killed.
                // System.exit runs only if killProcess returns.
                activity.finish()
                activity.startActivity(intent)
                Process.killProcess(Process.myPid())
                System.exit(10)
            }
        }
    }
}
