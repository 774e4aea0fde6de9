/*
 * Finishes an interstitial ad shown before the quiz results. Whether the ad is dismissed or fails
 * to show, it clears the cached ad in AdState, starts a new load through loadInterstitialAd and
 * then shows the result. A failure also logs an ad_error analytics event with the error message.
 */
package app.listeners

import android.os.Bundle
import com.welvilia.quiz.spelling.CGQuiz
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.FirebaseAnalytics

class InterstitialAdCallback(
    private val quizContext: CGQuiz,
    private val firebaseAnalytics: FirebaseAnalytics
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdState.interstitialAdResults = null
        loadInterstitialAd(quizContext, 7)
        quizContext.showResult()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdState.interstitialAdResults = null
        loadInterstitialAd(quizContext, 7)
        firebaseAnalytics.logEvent(
            "ad_error",
            Bundle().apply { putString("error", adError.message) })
        quizContext.showResult()
    }
}
