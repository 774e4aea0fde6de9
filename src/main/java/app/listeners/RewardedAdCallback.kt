/*
 * Receives the result of a rewarded ad load. A loaded ad is filed into the AdState slot chosen by
 * adType and counted, and then onLoaded runs. A failure only logs and sends a
 * "reward_ad_load_error" analytics event, leaving every slot as it was.
 */
package app.listeners

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.listeners.AdState.adCounter
import app.listeners.AdState.rewardedAdBonus
import app.listeners.AdState.rewardedAdHint
import app.listeners.AdState.rewardedAdRetry
import app.listeners.AdState.rewardedAdTicket
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics

class RewardedAdCallback (private val context: Context,
                          private val analytics: FirebaseAnalytics,
                          private val adType: Int,
                          private val onLoaded: () -> Unit
): RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("Cool", ("Ads Error ${adError.message}"))
        val bundle = Bundle()
        bundle.putString("error", adError.message)
        bundle.putString("bundle", context.packageName)
        analytics.logEvent("reward_ad_load_error", bundle)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        Log.d("Cool", "Ads Reward Loaded")
        // Store the ad in the slot that belongs to this ad type
        when (adType - 1) {
            // adType is matched after subtracting one, so 1 maps to hint, 2 to ticket, 3 to retry
            // and 8 to bonus. Other values store nothing but are still counted.
            0 -> rewardedAdHint = ad
            1 -> rewardedAdTicket = ad
            2 -> rewardedAdRetry = ad
            7 -> rewardedAdBonus = ad
        }
        // The bonus ad is not counted
        if (adType != 8) {
            // adCounter rises for every loaded ad except type 8, including types that match no
            // slot.
            adCounter++
        }
        // onLoaded runs only on success and after the slot is set, so it can read the stored ad.
        onLoaded()
    }
}
