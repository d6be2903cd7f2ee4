/*
 * Handles the clicks on the login and account screen, with the action chosen by a fixed position.
 * The actions are Google One Tap sign-in, delayed account runnables, lifetime and premium
 * purchases, the about screen, and confirmation dialogs for deleting the account or logging out.
 * Each dialog's confirm button gets a new listener of this same class, position 2 for delete and 1
 * for logout, so a confirmed tap comes back through onClick. Both purchase branches read the
 * stored user from the "PREFERENCE_LUMINA" preferences and block users whose userId is "0". Every
 * branch acts on the single LoginActivity passed in.
 */
package app.auth

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.AboutUsActivity
import com.jaltevia.wallpapers.ui.LoginActivity
import java.util.ArrayList

/**
 * Positions map as 0 sign-in, 1 and 2 delayed runnables, 3 lifetime purchase, 4 premium purchase,
 * 5 about, 6 delete dialog; every other value opens the logout dialog.
 */
class LoginActionClickListener(
    val activity: LoginActivity,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                // The progress bar is shown before the asynchronous beginSignIn call starts.
                activity.binding.progressBar.visibility = View.VISIBLE
                val task = activity.oneTapClient.beginSignIn(activity.signInRequest)
                val onSignInSuccess = LoginActionHandler(activity, 0)
                // Both listeners are registered against the activity, so Play Services drops them
                // when the activity stops.
                task.addOnSuccessListener(activity) { onSignInSuccess(it) }
                    .addOnFailureListener(activity, GoogleSignInListener(activity, 0))
            }
            1 -> {
                // This is the position the logout dialog's confirm button uses, and it posts
                // AccountActionRunnable with 1 after 125 ms on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(AccountActionRunnable(activity, 1), 125)
            }
            2-> {
                // This is the position the delete dialog's confirm button uses, and it posts
                // AccountActionRunnable with 0 after the same 125 ms delay.
                Handler(Looper.getMainLooper()).postDelayed(AccountActionRunnable(activity, 0), 125)
            }
            3 -> {
                val sp = activity.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                Category.getDemoCategories()
                WallpaperResponse()
                CategoryResponse()
                // A JSON form of a default User is the fallback when no "user" key is stored.
                // getString then returns this non-null default, so the `!!` below holds.
                val testUser = Gson().toJson(User())
                val user = User.convertJsonToUser(sp.getString("user", testUser)!!)
                if (user.userId == "0") {
                    val toast =
                        Toast.makeText(activity, "Please sign in first.", Toast.LENGTH_SHORT)
                    // The toast sits at bottom center, lifted 400 pixels.
                    toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 400)
                    toast.show()
                } else
                BillingBaseActivity.launchLifetimePurchase(activity, 3)
            }
            4-> {
                val sp = activity.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                Category.getDemoCategories()
                WallpaperResponse()
                CategoryResponse()
                val testUser = Gson().toJson(User())
                val user = User.convertJsonToUser(sp.getString("user", testUser)!!)
                if (user.userId == "0") {
                    val toast =
                        Toast.makeText(activity, "Please sign in first.", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 400)
                    toast.show()
                    // An early return leaves onClick, so neither the category lookup nor
                    // launchPurchase runs for signed-out users.
                    return
                }
                val psp = activity.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                ArrayList<Category>()
                Category.getDemoCategories()
                WallpaperResponse()
                val emptyResponse = CategoryResponse()
                User()
                val testCatU = Gson().toJson(emptyResponse)
                // A serialized empty CategoryResponse is the fallback when "categoryResponse" has
                // not been cached.
                val categoryResponse =
                    CategoryResponse.convertJsonToCategoryResponse(psp.getString("categoryResponse", testCatU)!!)
                // The last category with id 17 is kept, or null when there is none
                var premium: Category? = null
                // Ids 5, 17 (a), 17 (b) give b; with no 17 the value stays null.
                for (m in categoryResponse.data) {
                    if (m.id == 17) premium = m
                }
                // The value is stored on the activity before the purchase starts, even when it is
                // null.
                activity.pendingCategory = premium
                // Requests the purchase with product id "premium".
                activity.bp.launchPurchase(activity, "premium")
            }
            5 -> {
                activity.startActivity(Intent(activity, AboutUsActivity::class.java))
            }
            6 -> {
                // The dialog can be cancelled with back or by a touch outside it.
                val dialogue = Dialog(activity)
                dialogue.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogue.setCancelable(true)
                dialogue.setCanceledOnTouchOutside(true)
                dialogue.setContentView(R.layout.item_wall_alert)
                // The `!!` throws if `item_wall_alert` lacks the lottie, ratingText, logout or
                // kidding views.
                val icon = dialogue.findViewById<LottieAnimationView>(R.id.lottie)!!
                icon.setAnimation(R.raw.rainy_sad_planet)
                val message = dialogue.findViewById<TextView>(R.id.ratingText)!!
                message.text = "Are you sure you want to delete your account permanently?"
                val yes = dialogue.findViewById<MaterialButton>(R.id.logout)!!
                yes.text = "Yep! Delete"
                val no = dialogue.findViewById<MaterialButton>(R.id.kidding)!!
                no.text = "Nope, just kidding"
                // Confirming creates a position 2 listener, which posts
                // AccountActionRunnable(activity, 0).
                yes.setOnClickListener(LoginActionClickListener(activity, 2))
                no.setOnClickListener(DismissClickListener(dialogue, 1))
                val layoutParams = WindowManager.LayoutParams()
                // The existing window attributes are copied first so that only the width changes
                // to MATCH_PARENT.
                layoutParams.copyFrom(dialogue.window?.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                dialogue.window?.attributes = layoutParams
                // The default window background is replaced with a transparent one, so only the
                // layout's own drawing shows.
                dialogue.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogue.show()
            }
            else -> {
                // Every position other than 0 to 6 lands here, for example 7 or -1, and opens the
                // logout confirmation.
                val dialogue = Dialog(activity)
                dialogue.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogue.setCancelable(true)
                dialogue.setCanceledOnTouchOutside(true)
                dialogue.setContentView(R.layout.item_wall_alert)
                val icon = dialogue.findViewById<LottieAnimationView>(R.id.lottie)!!
                icon.setAnimation(R.raw.rainy_sad_planet)
                val message = dialogue.findViewById<TextView>(R.id.ratingText)!!
                message.text = "Are you sure you want to logout?"
                val yes = dialogue.findViewById<MaterialButton>(R.id.logout)!!
                yes.text = "Yep! Log me out"
                val no = dialogue.findViewById<MaterialButton>(R.id.kidding)!!
                no.text = "Nope, just kidding"
                // Confirming creates a position 1 listener, which posts
                // AccountActionRunnable(activity, 1).
                yes.setOnClickListener(LoginActionClickListener(activity, 1))
                no.setOnClickListener(DismissClickListener(dialogue, 0))
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialogue.window?.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                dialogue.window?.attributes = layoutParams
                dialogue.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogue.show()
            }
        }
    }
}
