/*
 * Turns a successful Facebook login into a Firebase sign-in by exchanging the access token for a
 * credential; the activity's signInComplete listener receives the outcome, while cancel and error
 * only log.
 */
package app.listeners

import android.util.Log
import com.welvilia.quiz.spelling.MainActivity
import com.welvilia.quiz.spelling.R
import com.facebook.FacebookException
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth

class MainFacebookLoginCallback(private val activity: MainActivity) : FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onSuccess:$loginResult")
        val accessToken = loginResult.accessToken
        Log.d(activity.getString(R.string.log_tag), "handleFacebookAccessToken:$accessToken")
        // Sign in with a credential built from the Facebook access token
        val credential = FacebookAuthProvider.getCredential(accessToken.token)
        // Passing the activity scopes the listener to its lifecycle, so it is dropped if the
        // activity stops before sign-in completes.
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(activity, activity.signInComplete)
    }

    override fun onCancel() {
        Log.d(activity.getString(R.string.log_tag), "facebook:onCancel")
    }

    /**
     * The exception is logged at debug level, not rethrown or shown to the user.
     */
    override fun onError(error: FacebookException) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onError", error)
    }
}
