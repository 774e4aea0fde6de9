/*
 * Handles the Facebook login outcome for the main activity: cancel and error are only logged,
 * while success turns the access token into a Firebase credential and signs in to Firebase Auth
 * with it.
 */
package app.listeners

import android.util.Log
import com.welvilia.quiz.spelling.NewMainActivity
import com.welvilia.quiz.spelling.R
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth

class NewMainFacebookLoginCallback(private val activity: NewMainActivity) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        Log.d(activity.getString(R.string.log_tag), "facebook:onCancel")
    }

    override fun onSuccess(result: LoginResult) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onSuccess:$result")
        val accessToken = result.accessToken
        Log.d(activity.getString(R.string.log_tag), "handleFacebookAccessToken:$accessToken")
        val credential = FacebookAuthProvider.getCredential(accessToken.token)
        // Passing the activity ties the completion listener to its lifecycle; the result is handed
        // to b0_2, built from the activity and 6.
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(activity, com.applovin.exoplayer2.a.b0_2(activity, 6))
    }

    override fun onError(error: FacebookException) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onError", error)
    }
}
