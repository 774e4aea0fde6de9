/*
 * Builds the sign-in screen and connects two sign-in routes to Firebase Authentication. The Google
 * result comes back through an ActivityResult launcher. The Facebook result comes through the
 * older onActivityResult, which hands it to a CallbackManager registered with
 * FacebookLoginCallback. The Google route turns the returned account's ID token into a credential
 * and passes it to signInWithCredential, whose completion goes to TaskCallbacks. The launcher and
 * callback manager are both set in onCreate, so they exist before any result can arrive.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActivityClickListener
import app.listeners.ActivityClickListener2
import app.listeners.ActivityClickListener3
import app.listeners.ActivityClickListener4
import app.listeners.FacebookLoginCallback
import app.listeners.NavigationClickListener
import app.listeners.applySavedLocale
import app.ui.binding.SignInBinding
import app.listeners.TaskCallbacks
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

/**
 * Sign in with Google or Facebook, or play as a guest; the spelling and app language sheets.
 * After a sign-in the cloud record is restored or uploaded, then the home opens.
 */
class SignInActivity : AppCompatActivity() {

    lateinit var binding: SignInBinding
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    lateinit var callbackManager: CallbackManager

    override fun attachBaseContext(newBase: Context) {
        newBase.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and then bound, so the binding's fields point at
        // views of the layout that setContentView installs.
        binding = SignInBinding.bind(layoutInflater.inflate(R.layout.activity_sign_in, null, false))
        setContentView(binding.root)

        // Must exist before any Facebook login result is delivered, because onActivityResult
        // forwards every result to it.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))
        // The ActivityResult API needs the launcher registered while the activity is being
        // created, before it is started, so this cannot move into a click handler.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // getResult throws ApiException when the returned task failed, which sends control
                // to the catch below instead of signing in.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
                signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
            } catch (e: ApiException) {
                // A cancelled or failed sign-in leaves the user on this screen.
                Log.w(getString(R.string.log_tag), "Google sign in failed", e)
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.signInButton.setOnClickListener(ActivityClickListener2(this, 8))
        binding.facebookButton.setOnClickListener(ActivityClickListener4(this, 4))
        binding.guestButton.setOnClickListener(ActivityClickListener(this, 8))
        binding.langButton.setOnClickListener(ActivityClickListener3(this, 8))
        binding.uiLangButton.setOnClickListener(NavigationClickListener(this, 8))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Facebook login result arrives here; the Google result is consumed by
        // resultLauncher instead.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Takes any Firebase AuthCredential; the Google path above builds one from the account's ID
     * token with no access token.
     */
    fun signInWithCredential(credential: AuthCredential) {
        // Passing this activity scopes the completion listener to it, so the listener is removed
        // when the activity stops rather than firing on a stopped screen.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this, TaskCallbacks(this, 5) as OnCompleteListener<AuthResult>)
    }
}
