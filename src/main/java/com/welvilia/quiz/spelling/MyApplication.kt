/*
 * Sets up the process at startup. MultiDex is installed when the base context attaches. onCreate
 * then starts Google Mobile Ads, AppLovin, game data loading and Facebook app event logging. Ad
 * loading waits for the Mobile Ads initialization callback. There, initializeAds marks AdState as
 * initialized, applies test device and volume settings from shared preferences, and requests
 * interstitial and rewarded ads.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.multidex.MultiDex
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDexApplication
import com.applovin.sdk.AppLovinSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import app.listeners.AdState
import app.listeners.loadDefaultRewardAd
import app.listeners.loadGameData
import app.listeners.loadInterstitialAd
import app.listeners.loadRewardedAd

class MyApplication : MultiDexApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/welvilia/quiz/spelling/MyApplication;->onCreate()V")
        // The DexBridge hook runs before super.onCreate and before every SDK call below.
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        // initializeAds runs only when this callback fires, so no ads are requested before
        // initialization completes.
        MobileAds.initialize(this) { initializeAds(this, it) }
        // The mediation provider is set before initializeSdk is called; the completion callback
        // does nothing.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" )
        AppLovinSdk.getInstance( this ).initializeSdk( { } )
        loadGameData(this)
        AppEventsLogger.activateApp(this)
    }

    companion object {
        @JvmStatic
        fun triggerClassInit() { val x = AdState.adsEnabled }

        private fun initializeAds(app: MyApplication, initializationStatus: InitializationStatus) {
            AdState.markAdsInitialized()
            val testDeviceIds = mutableListOf("B3EEABB8EE11C2BE770B684D95219ECB")
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            // The test device list applies to all ad requests made after this call.
            MobileAds.setRequestConfiguration(configuration)
            val pref: SharedPreferences = app.getSharedPreferences(
                app.getString(R.string.pref_file), Context.MODE_PRIVATE
            )
            // Sound on, which is the default, gives an ad volume of 0.75; sound off mutes ads.
            if (pref.getBoolean(app.getString(R.string.pref_sound), true))
                MobileAds.setAppVolume(0.75f) else MobileAds.setAppVolume(0.00f)
            loadInterstitialAd(app, 4)
            loadInterstitialAd(app, 5)
            loadInterstitialAd(app, 6)
            loadInterstitialAd(app, 7)
            loadInterstitialAd(app, 9)
            loadDefaultRewardAd(app)
            // Each rewarded callback sends a local broadcast with action update to receivers in
            // this process.
            loadRewardedAd(app, 1) {
                val intent = Intent()
                intent.action = "update"
                LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
            }
            loadRewardedAd(app, 2) {
                val intent = Intent()
                intent.action = "update"
                LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
            }
            loadRewardedAd(app, 3) {
                val intent = Intent()
                intent.action = "update"
                LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
            }
        }
    }
}
