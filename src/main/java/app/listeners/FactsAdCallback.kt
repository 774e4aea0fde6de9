/*
 * Full-screen ad callback for FactsActivity: whether the ad is dismissed or fails to show, it
 * clears AdState.interstitialAdShop and requests another ad through loadInterstitialAd.
 */
package app.listeners

import com.welvilia.quiz.spelling.FactsActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class FactsAdCallback(private val activity: FactsActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdState.interstitialAdShop = null
        loadInterstitialAd(activity, 6)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdState.interstitialAdShop = null
        loadInterstitialAd(activity, 6)
    }
}
