/*
 * Turns full-screen interstitial events into mediation callbacks: showing the ad reports
 * onAdOpened and dismissing it reports onAdClosed, each with the adapter passed at construction.
 */
package c.g.a.d;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class o extends FullScreenContentCallback {
    public final AbstractAdViewAdapter a;
    public final MediationInterstitialListener b;

    public o(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.a = abstractAdViewAdapter;
        this.b = mediationInterstitialListener;
    }

    /**
     * Only these two events are overridden; the other FullScreenContentCallback events keep the
     * base class behaviour.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        this.b.onAdClosed(this.a);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.b.onAdOpened(this.a);
    }
}
