// Stand-in for Google Mobile Ads (RewardedAd): loads at once (no network); show() reports shown, the reward (1 "coin"), then dismissed, on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Loading always succeeds here without network, and show() displays nothing yet at once grants a
 * fixed reward of 1 "coin" before dismissal, unlike real ads.
 */
public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback events = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (events != null) events.onAdShowedFullScreenContent();
            listener.onUserEarnedReward(new RewardItem() {
                public int getAmount() { return 1; }

                public String getType() { return "coin"; }
            });
            if (events != null) events.onAdDismissedFullScreenContent();
        });
    }
}
