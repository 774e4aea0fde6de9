package app.listeners

import android.util.Log
import android.view.View
import app.auth.FacebookTokenRequest
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.SignInActivity
import com.facebook.FacebookException
import com.facebook.login.z_2
import l0.m_2

/**
 * Passes the login outcome to SignInActivity. Cancel and error only hide the progress bar, which
 * leaves the user on the sign-in screen.
 */
class FacebookLoginCallback(val activity: SignInActivity) : m_2<z_2> {

    /**
     * On success the result is logged and a FacebookTokenRequest is passed to
     * signInWithCredential.
     */
    override fun a(loginResult: z_2) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onSuccess:$loginResult")
        with(activity) {
            val accessToken = loginResult.a
            Log.d(getString(R.string.log_tag), "handleFacebookAccessToken:$accessToken")
            signInWithCredential(FacebookTokenRequest(accessToken.g))
        }
    }

    override fun onCancel() {
        Log.d(activity.getString(R.string.log_tag), "facebook:onCancel")
        activity.binding.progressBar.visibility = View.GONE
    }

    override fun b(error: FacebookException) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onError", error)
        activity.binding.progressBar.visibility = View.GONE
    }
}
