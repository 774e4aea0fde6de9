/*
 * When an interstitial loads, stores it on the quiz activity and attaches
 * QuizFullScreenAdCallback, so dismissal or a show failure opens the result screen.
 */
package app.quiz.ui

import com.welvilia.quiz.spelling.QuizActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class QuizInterstitialLoadCallback(private val activity: QuizActivity): InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAd = interstitialAd
        interstitialAd.fullScreenContentCallback = QuizFullScreenAdCallback(activity)
    }
}
