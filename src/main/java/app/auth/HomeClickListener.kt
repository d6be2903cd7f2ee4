/*
 * Handles two home-screen clicks, chosen by the actionId fixed at construction. Action 0 clears
 * the "isSaleAlert" preference and shows a full-width sale dialog. Its close button and option
 * button are handed to DismissClickListener and ClickHandler with the same dialog. Any other id
 * scrolls each attached WallpaperFragment's list back to the top.
 */
package app.auth

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.click.ClickHandler
import app.layout.SaleDialogBinding
import app.ui.collection.WallpaperFragment
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.HomeActivity

class HomeClickListener(private val activity: HomeActivity, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val prefs = activity.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                Category.getDemoCategories()
                WallpaperResponse()
                CategoryResponse()
                User()
                // The flag is cleared before the dialog is built, so it stays false however the
                // dialog is later closed.
                prefs.edit().putBoolean("isSaleAlert", false).apply()
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val binding: SaleDialogBinding = SaleDialogBinding.inflate(activity.layoutInflater)
                dialog.setContentView(binding.root)
                // Both buttons receive the same dialog instance so either one can close it.
                binding.close.setOnClickListener(DismissClickListener(dialog, 2))
                binding.option.setOnClickListener(ClickHandler(2, dialog, activity))
                val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
                lp.copyFrom(dialog.getWindow()?.getAttributes())
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                dialog.getWindow()?.setAttributes(lp)
                dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val window: Window? = dialog.getWindow()
                // The animation style is set on the window's attributes before show(), so it is in
                // place when the dialog appears.
                window?.getAttributes()?.windowAnimations = R.style.DialogAnimation
                dialog.show()
            }
            else -> {
                // Only fragments currently attached to the activity's fragment manager are
                // checked. With none, nothing happens, and every WallpaperFragment found is
                // scrolled.
                for (fragment in activity.supportFragmentManager.fragments) {
                    if (fragment is WallpaperFragment) {
                        fragment.binding.list.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }
}
