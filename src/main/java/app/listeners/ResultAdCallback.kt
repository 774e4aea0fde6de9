/*
 * Handles the end of the level interstitial. On dismissal or on failure to show, it clears
 * AdState.interstitialAdLevel, calls loadInterstitialAd with 4 to fetch the next ad and always
 * opens the result screen. Failures are also logged to analytics as ad_error with the error
 * message.
 */
package app.listeners

import android.os.Bundle
import com.welvilia.quiz.spelling.QuizActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.FirebaseAnalytics

class ResultAdCallback(private val activity: QuizActivity, private val analytics: FirebaseAnalytics) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdState.interstitialAdLevel = null
        loadInterstitialAd(activity, 4)
        activity.openResultScreen()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdState.interstitialAdLevel = null
        loadInterstitialAd(activity, 4)
        val params = Bundle()
        params.putString("error", adError.message)
        analytics.logEvent("ad_error", params)
        activity.openResultScreen()
    }

}
