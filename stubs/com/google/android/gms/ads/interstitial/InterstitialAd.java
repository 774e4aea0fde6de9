// Stand-in for Google Mobile Ads (InterstitialAd): loads at once (no network); show() reports shown then dismissed on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Loading always succeeds here without any network, and show() displays nothing, only reporting
 * shown then dismissed, unlike the library.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity) {
        FullScreenContentCallback events = callback;
        if (events == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            events.onAdShowedFullScreenContent();
            events.onAdDismissedFullScreenContent();
        });
    }
}
