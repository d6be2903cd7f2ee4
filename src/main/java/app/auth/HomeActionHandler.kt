/*
 * Handles the home screen's callback actions, choosing the behaviour by the actionId fixed at
 * construction and passing in an optional payload. Action 0 takes a Firestore DocumentSnapshot. If
 * the document is flagged as deleted, it resets the stored user to a default User, deletes and
 * signs out the Firebase user, and may restart HomeActivity in a fresh task. Actions 1 and 2 open
 * the login and search screens. Any other id shows the sort dialog for the "home" sort key. All
 * state goes through the "PREFERENCE_LUMINA" SharedPreferences file.
 */
package app.auth

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.dialog.SortDialogBinding
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.HomeActivity
import com.jaltevia.wallpapers.ui.LoginActivity
import com.jaltevia.wallpapers.ui.SearchActivity

class HomeActionHandler(private val activity: HomeActivity, private val actionId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                val snapshot = p1 as DocumentSnapshot
                // getBoolean returns null when the field is missing, and comparing with
                // Boolean.TRUE turns that into false, so only an existing document with isDeleted
                // exactly true takes the deletion path.
                val isDeleted = snapshot.exists() &&
                    java.lang.Boolean.TRUE == snapshot.getBoolean("isDeleted")

                if (isDeleted) {
                    val prefs = activity.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                    Category.getDemoCategories()
                    WallpaperResponse()
                    CategoryResponse()
                    val defaultUser = User()
                    // The saved user is read before the reset below. If no "user" key exists, the
                    // JSON of a fresh User is parsed instead.
                    val user = User.convertJsonToUser(
                        prefs.getString("user", Gson().toJson(defaultUser))!!
                    )

                    val defaultPrefs = activity.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                    ArrayList<Any>()
                    Category.getDemoCategories()
                    WallpaperResponse()
                    CategoryResponse()
                    User()
                    // Replaces the stored user with a default User's JSON; apply() writes to disk
                    // asynchronously.
                    defaultPrefs
                        .edit()
                        .putString("user", Gson().toJson(User()))
                        .apply()

                    val firebaseUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
                    if (firebaseUser != null) {
                        // delete() returns a Task that is not awaited, so signOut below runs right
                        // away.
                        firebaseUser.delete()
                    }

                    FirebaseAuth.getInstance().signOut()
                    Log.i("Firestore", "User account deleted, signing out.")

                    // This uses the user read before the reset, so the restart depends on the
                    // previously stored id being nonzero, not on the default just written.
                    if (user.id != 0) {
                        val intent = Intent(activity, HomeActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK empties the back stack, leaving the
                        // new HomeActivity as the only activity in its task.
                        intent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        activity.startActivity(intent)
                        activity.overridePendingTransition(R.anim.bottom_up_anim, R.anim.animate_none)
                    }
                } else {
                    // This branch runs whenever isDeleted is not true, which includes an existing
                    // document without the flag.
                    Log.i("Firestore", "User document does not exist.")
                }
            }
            1 -> {
                val intent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(intent)
            }
            2 -> {
                val intent = Intent(activity, SearchActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val binding: SortDialogBinding = SortDialogBinding.inflate(activity.layoutInflater)
                val container: LinearLayout = binding.container
                dialog.setContentView(binding.root)
                // The card's stroke width is read before any restyling and serves as the width for
                // unselected rows, here and in SelectionClickListener.
                val strokeWidth: Int = binding.card.getStrokeWidth()
                val prefs = activity.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                Category.getDemoCategories()
                WallpaperResponse()
                CategoryResponse()
                User()
                // Reads the saved home sort under the "home" key, defaulting to "latest" when
                // nothing is stored.
                val defaultSort: String = prefs.getString("home", "latest")!!
                // "likes" and "views" both highlight the popular row, and any other value, such as
                // "random" or an unknown string, highlights the random row.
                val checkedId: Int = when (defaultSort) {
                    "latest" -> R.id.latest
                    "oldest" -> R.id.oldest
                    "likes" -> R.id.popular
                    "views" -> R.id.popular
                    else -> R.id.random
                }
                // Each container child is cast to a ViewGroup whose first child is a
                // MaterialCardView whose first child is an ImageView; a different layout throws
                // ClassCastException. The matching row gets no stroke, the dark text colour and
                // the tick, and continue skips the unselected styling.
                for (index: Int in 0 until container.getChildCount()) {
                    val sectionView: ViewGroup = container.getChildAt(index) as ViewGroup
                    val card: MaterialCardView = sectionView.getChildAt(0) as MaterialCardView
                    val checkedImage: ImageView = card.getChildAt(0) as ImageView
                    if (sectionView.id == checkedId) {
                        card.setStrokeWidth(0)
                        card.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.txt_color_dark))
                        checkedImage.setImageResource(R.drawable.tick_mark_anim)
                        continue
                    }
                    card.setStrokeWidth(strokeWidth)
                    card.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.bgd_color_dark))
                    checkedImage.setImageDrawable(null)
                }
                binding.closeButton.setOnClickListener(DismissClickListener(dialog, 3))
                // Every row gets its own SelectionClickListener holding the binding, the original
                // stroke width and the dialog, so a tap can restyle the rows and close the dialog.
                for (index: Int in 0 until container.getChildCount()) {
                    container.getChildAt(index).setOnClickListener(
                        SelectionClickListener(binding, activity, strokeWidth, dialog, 1)
                    )
                }
                // The window's current attributes are copied and only the width is changed to
                // MATCH_PARENT, so the dialog spans the screen while keeping its other settings.
                val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
                lp.copyFrom(dialog.getWindow()?.getAttributes())
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                dialog.getWindow()?.setAttributes(lp)
                // The transparent window background lets the card's own shape and colour show
                // instead of the default dialog frame.
                dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
        }
    }
}
