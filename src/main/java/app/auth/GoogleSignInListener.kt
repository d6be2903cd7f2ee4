/*
 * Drives Google sign-in for the login activity from one object registered for three kinds of
 * callback. The one-tap activity result is turned into an ID token and passed to the activity's
 * signInWithCredential. A finished Firebase sign-in task either stores the current user as JSON in
 * the PREFERENCE_LUMINA preferences and refreshes upgrade status, or shows the task's error.
 * Failures take a path chosen by mode: 0 falls back to the classic Google sign-in intent, and any
 * other value shows a retry toast.
 */
package app.auth

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.LoginActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson

/**
 * One object serves three callbacks. onActivityResult reads the one-tap result, onComplete handles the Firebase
 * sign-in task, and onFailure branches on mode.
 */
class GoogleSignInListener(val activity: LoginActivity, val mode: Int) :
        OnFailureListener, OnCompleteListener<Any>, ActivityResultCallback<ActivityResult> {

    /**
     * getSignInCredentialFromIntent throws ApiException when result.data holds no readable
     * credential, and the catch below handles that.
     */
    override fun onActivityResult(result: ActivityResult) {
        with(activity) {
            try {
                var googleCredential = oneTapClient.getSignInCredentialFromIntent(result.data)
                val idToken = googleCredential.googleIdToken
                val password = googleCredential.password
                // An ID token takes priority and is exchanged for a Firebase credential with a
                // null access token. A saved password is only logged and starts no sign-in. In
                // this method, the progress bar is hidden only on the exception path.
                if (idToken != null) {
                    signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
                    Log.i("LOGIN", "Got ID token.")
                } else if (password != null) {
                    Log.i("LOGIN", "Got password.")
                } else {
                    Log.i("LOGIN", "No ID token or password!")
                }
            } catch (e: ApiException) {
                // Every status code is only logged, and the progress bar is hidden.
                when (e.statusCode) {
                    CommonStatusCodes.CANCELED -> {
                        Log.i("LOGIN", "One-tap dialog was closed.")
                    }
                    CommonStatusCodes.NETWORK_ERROR -> {
                        Log.i("LOGIN", "One-tap encountered a network error.")
                    }
                    else -> {
                        Log.i(
                                "LOGIN",
                                "Couldn't get credential from result. (${e.localizedMessage})"
                        )
                    }
                }
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Only a successful task with a non-null current user stores the user and hides the progress
     * bar. A successful task with no current user changes nothing.
     */
    override fun onComplete(task: Task<Any>) {
        with(activity) {
            Log.i("LOGIN", "signInWithEmailCredential:onComplete:" + task.isSuccessful)
            if (task.isSuccessful) {
                // The user is read from mAuth rather than from the task result, so the stored
                // account is whoever Firebase reports as signed in now.
                var user = mAuth.currentUser
                if (user != null) {
                    // An account without a name, email or photo is stored with empty ones.
                    val newuser =
                            User(
                                    0,
                                    user.uid,
                                    user.displayName ?: "",
                                    user.email ?: "",
                                    user.photoUrl?.toString() ?: ""
                            )

                    val sharedPreferences = getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                    // default values are built before the user is stored
                    Category.getDemoCategories()
                    WallpaperResponse()
                    CategoryResponse()
                    User()
                    // The auth state observer writes the same file and key, so a later write for
                    // the same account replaces this one.
                    sharedPreferences
                            .edit()
                            .putString("user", Gson().toJson(newuser))
                            .apply()

                    binding.progressBar.visibility = View.GONE
                    refreshUpgradeStatus()
                }
            } else {

                // Without an exception, the failure is only logged and the progress bar hidden.
                // With one, its message is also shown as a toast.
                var e = task.exception
                if (e != null) {
                    Toast.makeText(
                                    this,
                                    e.message.toString(),
                                    Toast.LENGTH_SHORT
                            )
                            .apply {
                                // The y offset of 400 is in pixels and lifts the bottom-centred
                                // toast up from the screen edge.
                                setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 400)
                                show()
                            }
                }

                Log.i("LOGIN", "Error: " + task.exception)
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Mode 0 treats the failure as one-tap being unavailable and launches the classic Google
     * sign-in intent with request code RC_SIGN_IN. That reply goes to the activity's
     * onActivityResult, not to this object.
     */
    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> {
                with(activity) {
                    startActivityForResult(mGoogleSignInClient.signInIntent, RC_SIGN_IN)
                    Log.e("LOGIN", "Couldn't start One Tap UI: ${e.localizedMessage}")
                }
            }
            else -> {
                with(activity) {
                    // For any other mode the exception reaches only the log, under the Firestore
                    // tag, and the user sees a generic toast.
                    Log.i("Firestore", "Error setting document: $e")
                    Toast.makeText(this, "Error, please try again.", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 400)
                        show()
                    }
                }
            }
        }
    }
}
