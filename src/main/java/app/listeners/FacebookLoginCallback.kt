/*
 * Receives the Facebook login outcome for the sign-in activity. A success turns the access token
 * into a Firebase credential and passes it to signInWithCredential. A cancel or error only logs
 * and hides the progress bar.
 */
package app.listeners

import android.util.Log
import android.view.View
import com.google.firebase.auth.FacebookAuthProvider
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.SignInActivity
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.FacebookCallback

class FacebookLoginCallback(val activity: SignInActivity) : FacebookCallback<LoginResult> {

    /**
     * On success the result is logged and a Facebook credential is passed to
     * signInWithCredential.
     */
    override fun onSuccess(loginResult: LoginResult) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onSuccess:$loginResult")
        with(activity) {
            val accessToken = loginResult.accessToken
            Log.d(getString(R.string.log_tag), "handleFacebookAccessToken:$accessToken")
            signInWithCredential(FacebookAuthProvider.getCredential(accessToken.token))
        }
    }

    /**
     * No credential is produced here, so hiding the progress bar returns the screen to its idle
     * state.
     */
    override fun onCancel() {
        Log.d(activity.getString(R.string.log_tag), "facebook:onCancel")
        activity.binding.progressBar.visibility = View.GONE
    }

    override fun onError(error: FacebookException) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onError", error)
        activity.binding.progressBar.visibility = View.GONE
    }
}
