package app.auth

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.ui.LoginActivity

/**
 * Account action posted after the confirm dialog: 0 marks users/{uid} deleted, then
 * LoginActionHandler's other branch resets the stored user, deletes the account and closes (a failed
 * write goes to GoogleSignInListener's other branch); 1 signs out.
 */
class AccountActionRunnable(val activity: LoginActivity, val kind: Int) : Runnable {
    override fun run() {
        with(activity) {
            val prefs = getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
            val user = User.convertJsonToUser(prefs.getString("user", Gson().toJson(User()))!!)
            when (kind) {
                0 -> FirebaseFirestore.getInstance().collection("users").document(user.userId)
                    .set(hashMapOf<String, Any>("isDeleted" to true))
                    .addOnSuccessListener(LoginActionHandler(activity, 1)::invoke)
                    .addOnFailureListener(GoogleSignInListener(activity, 1))
                else -> {
                    prefs.edit().putString("user", Gson().toJson(User())).apply()
                    mAuth.signOut()
                    refreshUpgradeStatus()
                }
            }
        }
    }
}
