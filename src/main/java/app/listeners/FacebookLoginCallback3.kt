package app.listeners

import android.util.Log
import com.welvilia.quiz.spelling.MainActivity
import com.welvilia.quiz.spelling.R
import com.facebook.FacebookException

/**
 * Success passes the Facebook access token on for sign-in. Cancel and error only log, with no
 * sign-in attempt or screen change.
 */
class FacebookLoginCallback3(private val activity: MainActivity) : l0.m_2<com.facebook.login.z_2> {
    override fun a(loginResult: com.facebook.login.z_2) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onSuccess:$loginResult")
        val accessToken = loginResult.a
        Log.d(activity.getString(R.string.log_tag), "handleFacebookAccessToken:$accessToken")
        // Sign in with a credential built from the Facebook access token
        val credential = f4.e_2(accessToken.g)
        com.bumptech.glide.manager.g_2.i().c(credential)
            .addOnCompleteListener(activity, com.applovin.exoplayer2.a.b0_2(activity, 5))
    }

    override fun onCancel() {
        Log.d(activity.getString(R.string.log_tag), "facebook:onCancel")
    }

    override fun b(error: FacebookException) {
        Log.d(activity.getString(R.string.log_tag), "facebook:onError", error)
    }
}
