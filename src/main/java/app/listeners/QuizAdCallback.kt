/*
 * Handles the end of the in-game interstitial. Whether the ad was dismissed or failed to show, it
 * clears the cached ad, calls loadInterstitialAd with 5 and moves on to the result screen.
 * Failures are also logged to analytics as ad_error.
 */
package app.listeners

import android.os.Bundle
import com.welvilia.quiz.spelling.QuizActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.FirebaseAnalytics

class QuizAdCallback(private val activity: QuizActivity, private val analytics: FirebaseAnalytics) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Cleared so an ad that has already been shown is not shown again.
        AdState.interstitialAdGame = null
        loadInterstitialAd(activity, 5)
        // On dismissal the result screen opens only if it is not already open; the failure path
        // opens it unconditionally.
        if (!activity.resultOpened) {
            activity.openResultScreen()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdState.interstitialAdGame = null
        loadInterstitialAd(activity, 5)
        val params = Bundle()
        params.putString("error", adError.message)
        analytics.logEvent("ad_error", params)
        activity.openResultScreen()
    }
}
