/*
 * Holds process-wide advertising state in a singleton: flags for whether ads are enabled and
 * initialized, nullable slots for loaded interstitial and rewarded ads, a counter and a score
 * object, each exposed to Java as a plain field through @JvmField.
 */
package app.listeners

import com.welvilia.quiz.spelling.NewCompScores
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

object AdState {
    @JvmField
    var adsEnabled = false
    @JvmField
    var adsInitialized = false
    @JvmField
    var interstitialAdLevel: InterstitialAd? = null
    @JvmField
    var interstitialAdGame: InterstitialAd? = null
    @JvmField
    var interstitialAdShop: InterstitialAd? = null
    @JvmField
    var interstitialAdResults: InterstitialAd? = null
    @JvmField
    var interstitialAdProfile: InterstitialAd? = null
    @JvmField
    var rewardedAdHint: RewardedAd? = null
    @JvmField
    var rewardedAdTicket: RewardedAd? = null
    @JvmField
    var rewardedAdRetry: RewardedAd? = null
    @JvmField
    var rewardedAdBonus: RewardedAd? = null
    @JvmField
    var adCounter = 0
    @JvmField
    var compScores = NewCompScores()

    /**
     * Only ever sets the flag to true; clearing it needs a direct write to the field.
     */
    fun markAdsInitialized() {
        adsInitialized = true
    }
}
