/*
 * Signs the user in with Google through Firebase Auth and shows the actions that fit the stored
 * account. Sign-in tries the one-tap client first; the classic GoogleSignInClient is the fallback,
 * and its result arrives in onActivityResult under RC_SIGN_IN. Either way, an ID token becomes a
 * credential for signInWithCredential, whose result goes to GoogleSignInListener. The auth state
 * listener is attached only between onStart and onStop. refreshUpgradeStatus reads the stored user
 * to choose the visible actions, then calls saveUpgradedUser.
 */
package com.jaltevia.wallpapers.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import bindings.ScreenBindingFactory
import app.auth.AuthStateObserver
import app.auth.BillingBaseActivity
import app.auth.GoogleSignInListener
import app.auth.LoginActionClickListener
import bindings.ActivityLoginBinding
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.models.User

/**
 * Account screen: Google sign-in (one-tap, else the classic intent) into Firebase Auth, sign-out,
 * account deletion, the theme choice, the lifetime and premium purchases and the about screen.
 */
class LoginActivity : BillingBaseActivity() {

    val binding by lazy { ScreenBindingFactory(this, 7).invoke() as ActivityLoginBinding }

    /**
     * Request code for the classic sign-in intent; onActivityResult ignores every other code.
     */
    val RC_SIGN_IN = 9001
    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    lateinit var oneTapClient: SignInClient
    lateinit var signInRequest: BeginSignInRequest
    lateinit var mGoogleSignInClient: GoogleSignInClient

    /** One-tap's sign-in UI; its result is read by GoogleSignInListener. */
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), GoogleSignInListener(this, 0))

    private val authStateListener = FirebaseAuth.AuthStateListener(AuthStateObserver(this)::onAuthStateChanged)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The same web client id is used by both sign-in paths: as the one-tap server client id
        // and in the classic client's requestIdToken.
        val clientId = getString(R.string.default_web_client_id)
        oneTapClient = Identity.getSignInClient(this)
        // setFilterByAuthorizedAccounts(false) lets one-tap offer any Google account on the
        // device, not only accounts that signed in to the app before.
        signInRequest = BeginSignInRequest.builder().setGoogleIdTokenRequestOptions(
            BeginSignInRequest.GoogleIdTokenRequestOptions.builder().setSupported(true)
                .setServerClientId(clientId).setFilterByAuthorizedAccounts(false).build()).build()
        mGoogleSignInClient = GoogleSignIn.getClient(this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(clientId).requestEmail().build())

        binding.signInLayout.setOnClickListener(LoginActionClickListener(this, 0))
        binding.lifetimeLayout.setOnClickListener(LoginActionClickListener(this, 3))
        binding.premiumLayout.setOnClickListener(LoginActionClickListener(this, 4))
        binding.aboutLayout.setOnClickListener(LoginActionClickListener(this, 5))
        binding.deleteLayout.setOnClickListener(LoginActionClickListener(this, 6))
        binding.signOutLayout.setOnClickListener(LoginActionClickListener(this, 7))
        binding.cardBack.setOnClickListener { finish() }
        // The theme choice is stored as appTheme and applied by the recreated screen.
        for ((choice, theme) in listOf(binding.auto to "auto", binding.dark to "dark", binding.light to "light")) {
            choice.setOnClickListener {
                getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE).edit().putString("appTheme", theme).apply()
                recreate()
            }
        }
        refreshUpgradeStatus()
    }

    override fun onStart() {
        super.onStart()
        // Added in onStart and removed in onStop, so auth changes reach AuthStateObserver only
        // while the screen is visible, and the listener never outlives the activity.
        mAuth.addAuthStateListener(authStateListener)
    }

    override fun onStop() {
        mAuth.removeAuthStateListener(authStateListener)
        super.onStop()
    }

    /**
     * The cast lets GoogleSignInListener receive this task as well as the failed classic task.
     * Registering with this activity means the listener is dropped if the activity stops before
     * the task completes.
     */
    fun signInWithCredential(credential: AuthCredential) {
        (mAuth.signInWithCredential(credential) as Task<Any>).addOnCompleteListener(this, GoogleSignInListener(this, 0))
    }

    /** The classic Google sign-in (started when one-tap fails): its ID token signs in. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // Only a successful task holds an account, so the ID token is read only in that case.
            // A failed or cancelled attempt goes to GoogleSignInListener as a failed task.
            if (task.isSuccessful) signInWithCredential(GoogleAuthProvider.getCredential(task.result.idToken, null))
            else GoogleSignInListener(this, 0).onComplete(task as Task<Any>)
        }
    }

    /**
     * Shows sign-in or sign-out/delete for the stored user and, when signed in, upserts the user
     * with its lifetime state on the backend (saveUpgradedUser), whose reply is stored.
     */
    fun refreshUpgradeStatus() {
        val prefs = getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE)
        // A missing entry falls back to User(), whose userId "0" means signed out, so the sign-in
        // action is shown.
        val signedIn = User.convertJsonToUser(prefs.getString("user", Gson().toJson(User()))!!).userId != "0"
        binding.signInLayout.visibility = if (signedIn) View.GONE else View.VISIBLE
        binding.signOutLayout.visibility = if (signedIn) View.VISIBLE else View.GONE
        // Delete follows sign-out's visibility, so both appear only when signed in.
        binding.deleteLayout.visibility = binding.signOutLayout.visibility
        saveUpgradedUser()
    }
}
