package app.listeners

import android.util.Log
import auth.FacebookTokenRequest
import com.welvilia.quiz.spelling.NewMainActivity
import com.welvilia.quiz.spelling.R
import login.LoginCallback

/**
 * Only a successful login continues. Cancel and error are logged and nothing else.
 */
class NewMainFacebookLoginCallback(private val activity: NewMainActivity) : LoginCallback<com.facebook.login.z_2> {
    override fun onCancel() {
        Log.d(activity.getString(R.string.log_tag), "facebook:onCancel")
    }

    override fun onSuccess(result: com.facebook.login.z_2) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onSuccess:$result")
        val accessToken = result.a
        Log.d(activity.getString(R.string.log_tag), "handleFacebookAccessToken:$accessToken")
        // The token from the login result becomes the credential. Completion is handled with the
        // activity and code 6.
        val credential = FacebookTokenRequest(accessToken.token)
        com.bumptech.glide.manager.g_2.i().c(credential)
            .addOnCompleteListener(activity, com.applovin.exoplayer2.a.b0_2(activity, 6))
    }

    override fun onError(p1: com.facebook.FacebookException) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onError", p1)
    }
}
