package app.auth

import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.firebase.auth.FirebaseAuth
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.LoginActivity
import com.google.gson.Gson

/**
 * mode picks the branch: 0 launches the sign-in UI from the result, and any other value replaces
 * the stored user, deletes the account and signs out.
 */
class LoginActionHandler(val activity: LoginActivity, val mode: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                with(activity) {
                    // Throws ClassCastException if mode 0 receives anything other than a BeginSignInResult.
                    val data = result as BeginSignInResult
                    try {
                        var request = IntentSenderRequest.Builder(data.pendingIntent.intentSender).build()
                        intentSenderLauncher.launch(request)
                    } catch (e: IntentSender.SendIntentException) {
                        // Failure is only logged, so the activity stays open with no visible
                        // message.
                        Log.e("LOGIN", "Couldn't start One Tap UI: ${e.localizedMessage}")
                    }
                }
            }
            else -> {
                with(activity) {
                    Log.i("Firestore", "User deletion status updated successfully.")

                    val sharedPreferences = getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                    // default values are built before the user is stored
                    Category.getDemoCategories()
                    WallpaperResponse()
                    CategoryResponse()
                    User()
                    // A default User() overwrites the "user" preference entry, dropping any stored
                    // signed-in user.
                    val user = User()
                    sharedPreferences
                            .edit()
                            .putString("user", Gson().toJson(user))
                            .apply()

                    // delete() must come before signOut(), because signOut() clears currentUser
                    // and the safe call would then skip the delete. A failed delete (one that
                    // needs a recent sign-in) is told to the user, who can sign in and retry.
                    FirebaseAuth.getInstance().currentUser?.delete()?.addOnFailureListener(GoogleSignInListener(this, 1))

                    FirebaseAuth.getInstance().signOut()
                    finish()
                }
            }
        }
    }
}
