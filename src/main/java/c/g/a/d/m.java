/*
 * Relays banner ad events from an AdListener and AppEventListener to a MediationBannerListener,
 * passing the adapter given at construction with every call so the mediation side knows which
 * adapter raised it. It holds no state beyond those two references.
 */
package c.g.a.d;

import c.g.b.b.i.a.jt2;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class m extends AdListener implements AppEventListener, jt2 {
    public final AbstractAdViewAdapter j;
    public final MediationBannerListener k;

    public m(AbstractAdViewAdapter abstractAdViewAdapter, MediationBannerListener mediationBannerListener) {
        this.j = abstractAdViewAdapter;
        this.k = mediationBannerListener;
    }

    @Override
    public final void onAdClicked() {
        this.k.onAdClicked(this.j);
    }

    @Override
    public final void onAdClosed() {
        this.k.onAdClosed(this.j);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The LoadAdError reference is passed straight through, so its code and message reach the
        // mediation listener unchanged.
        this.k.onAdFailedToLoad(this.j, loadAdError);
    }

    @Override
    public final void onAdLoaded() {
        this.k.onAdLoaded(this.j);
    }

    @Override
    public final void onAdOpened() {
        this.k.onAdOpened(this.j);
    }

    @Override
    public final void onAppEvent(String name, String data) {
        // The app event name and data are forwarded to zza unchanged, alongside the adapter.
        this.k.zza(this.j, name, data);
    }
}
