/*
 * Reacts to a Firebase sign-in change on the login screen. When a user is present, it builds a
 * User from their uid, display name, email and photo link and stores it as JSON under the key user
 * in the PREFERENCE_LUMINA preferences. It then hides the progress bar and asks the activity to
 * refresh its upgrade status. When no one is signed in, it only logs.
 */
package app.auth

import android.content.Context
import android.util.Log
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.LoginActivity
import com.google.gson.Gson

class AuthStateObserver(val activity: LoginActivity) {

    fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        with(activity) {
            // currentUser is read at call time, so a sign-out reported by this call gives null and
            // takes the else branch.
            val user = firebaseAuth.currentUser
            if (user != null) {
                Log.i("LOGIN", "onAuthStateChanged:signed_in:" + user.uid)
                // An account with no display name, email or photo is stored with empty ones.
                val newuser =
                        User(
                                0,
                                user.uid,
                                user.displayName ?: "",
                                user.email ?: "",
                                user.photoUrl?.toString() ?: ""
                        )
                // The Google sign-in path writes the same file and key, so whichever of the two
                // runs last decides the stored user.
                val sharedPreferences = getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                // default values are built before the user is stored
                Category.getDemoCategories()
                WallpaperResponse()
                CategoryResponse()
                User()
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so refreshUpgradeStatus can already read the new value.
                sharedPreferences
                        .edit()
                        .putString("user", Gson().toJson(newuser))
                        .apply()

                binding.progressBar.visibility = View.GONE
                refreshUpgradeStatus()
            } else {
                // User is signed out
                Log.i("LOGIN", "onAuthStateChanged:signed_out")
            }
        }
    }
}
