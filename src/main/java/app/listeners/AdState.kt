package app.listeners

import com.welvilia.quiz.spelling.NewCompScores
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Process-wide singleton. Its values live as long as the process and are shared by every caller.
 * Each ad slot starts null and ads start disabled.
 */
object AdState {
    var adsEnabled = false
    var adsInitialized = false
    var interstitialAdLevel: InterstitialAd? = null
    var interstitialAdGame: InterstitialAd? = null
    var interstitialAdShop: InterstitialAd? = null
    var interstitialAdResults: InterstitialAd? = null
    var interstitialAdProfile: InterstitialAd? = null
    var rewardedAdHint: RewardedAd? = null
    var rewardedAdTicket: RewardedAd? = null
    var rewardedAdRetry: RewardedAd? = null
    var rewardedAdBonus: RewardedAd? = null
    var adCounter = 0
    var compScores = NewCompScores()

    fun markAdsInitialized() {
        adsInitialized = true
    }
}
