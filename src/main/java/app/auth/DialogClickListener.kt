/*
 * Closes the upgrade dialog and starts a purchase: code 0 buys "lifetime", any other code buys the
 * current category's premiumCode.
 */
package app.auth

import android.app.Dialog
import android.view.View
import com.jaltevia.wallpapers.ui.CollectionActivity

class DialogClickListener(private val dialog: Dialog, private val activity: CollectionActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(btn: View?) {
        dialog.dismiss()

        when(code) {
            0 -> {
                // Cleared so the lifetime purchase is not matched to a category.
                activity.pendingCategory = null
                activity.bp.launchPurchase(activity,"lifetime")
            }
            else -> {
                // Set before launching so onProductPurchased can match the category by its
                // premiumCode.
                activity.pendingCategory = activity.category
                activity.bp.launchPurchase(activity, activity.category.premiumCode)
            }
        }
    }
}
