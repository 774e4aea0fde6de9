/*
 * Sends the quiz to its result screen after the interstitial closes, but only when
 * activity.finished is false, and always does so when the ad cannot be shown.
 */
package app.quiz.ui

import com.welvilia.quiz.spelling.QuizActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class QuizFullScreenAdCallback(private val activity: QuizActivity): FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        if (!activity.finished) {
            activity.openResultScreen()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.openResultScreen()
    }
}
