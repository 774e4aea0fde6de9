package app.listeners

import com.welvilia.quiz.spelling.QuizActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Both failure and dismissal leave the same state: bonus slot cleared, a replacement load started
 * with a no-op callback, and the double-ticket card hidden.
 */
class AdDismissCallback(private val activity: QuizActivity) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        // Code to be invoked when the ad failed to show fullscreen content.
        AdState.rewardedAdBonus = null
        loadRewardedAd(activity, 8, UnitAction)
        activity.hideDoubleTicketCard()
    }

    override fun onAdDismissedFullScreenContent() {
        // Code to be invoked when the ad dismissed fullscreen content.
        AdState.rewardedAdBonus = null
        loadRewardedAd(activity, 8, UnitAction)
        activity.hideDoubleTicketCard()
    }
}
