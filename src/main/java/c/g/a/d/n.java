/*
 * Handles the outcome of an interstitial load for a mediation adapter. On failure it forwards the
 * error; on success it stores the ad in the adapter, attaches an o callback for show and dismiss
 * events, and only then reports the load.
 */
package c.g.a.d;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class n extends InterstitialAdLoadCallback {
    public final AbstractAdViewAdapter a;
    public final MediationInterstitialListener b;

    public n(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.a = abstractAdViewAdapter;
        this.b = mediationInterstitialListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.b.onAdFailedToLoad(this.a, loadAdError);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AbstractAdViewAdapter abstractAdViewAdapter = this.a;
        // The ad is stored and its callback attached before onAdLoaded is sent, so anything
        // reacting to that call finds zzb set and full-screen events already routed.
        abstractAdViewAdapter.zzb = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new o(abstractAdViewAdapter, this.b));
        this.b.onAdLoaded(this.a);
    }
}
