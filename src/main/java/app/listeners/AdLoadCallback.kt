/*
 * Receives the result of an interstitial ad load and files it into one of the shared AdState slots
 * chosen by adType, where later code can read it to show the ad. A failed load clears that same
 * slot and sends an "ad_load_error" analytics event.
 */
package app.listeners

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.listeners.AdState.interstitialAdGame
import app.listeners.AdState.interstitialAdLevel
import app.listeners.AdState.interstitialAdProfile
import app.listeners.AdState.interstitialAdResults
import app.listeners.AdState.interstitialAdShop
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics

class AdLoadCallback(private val adType: Int, private val context: Context, private val analytics: FirebaseAnalytics) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        Log.d("Cool", "Loading Ads Failed")
        // Clear the slot that belongs to this ad type
        when (adType - 1) {
            // adType is matched after subtracting one, so adType 4 maps to the level slot, 5 to
            // game, 6 to shop, 7 to results and 9 to profile; any other value touches no slot.
            3 -> interstitialAdLevel = null
            4 -> interstitialAdGame = null
            5 -> interstitialAdShop = null
            6 -> interstitialAdResults = null
            8 -> interstitialAdProfile = null
        }
        // The event carries the load error message under "error" and the app package name under
        // "bundle".
        val bundle = Bundle()
        bundle.putString("error", p0.message)
        bundle.putString("bundle", context.packageName)
        analytics.logEvent("ad_load_error", bundle)
    }

    override fun onAdLoaded(p0: InterstitialAd) {
        // Store the ad in the slot that belongs to this ad type
        when (adType - 1) {
            // A new load overwrites whatever ad the slot already held.
            3 -> interstitialAdLevel = p0
            4 -> interstitialAdGame = p0
            5 -> interstitialAdShop = p0
            6 -> interstitialAdResults = p0
            8 -> interstitialAdProfile = p0
        }
        Log.d("Cool", "Quiz Ads Loaded")
    }
}
