/*
 * Reloads the interstitial ad on the FactsActivity whenever one is dismissed or fails to show, so
 * another load starts in both cases.
 */
package app.quiz.ui

import com.welvilia.quiz.spelling.FactsActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdCloseCallback(val activity: FactsActivity) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.loadInterstitialAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.loadInterstitialAd()
    }
}
