package c.g.a.d;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

/**
 * Adapts an already loaded UnifiedNativeAd to the mediation mapper by copying its headline,
 * images, body, icon, call to action, advertiser, rating, store, price and video controller in the
 * constructor, so the mapper reflects the ad as it stood when wrapped.
 */
public final class l extends UnifiedNativeAdMapper {
    public l(UnifiedNativeAd unifiedNativeAd) {
        setHeadline(unifiedNativeAd.getHeadline());
        setImages(unifiedNativeAd.getImages());
        setBody(unifiedNativeAd.getBody());
        setIcon(unifiedNativeAd.getIcon());
        setCallToAction(unifiedNativeAd.getCallToAction());
        setAdvertiser(unifiedNativeAd.getAdvertiser());
        setStarRating(unifiedNativeAd.getStarRating());
        setStore(unifiedNativeAd.getStore());
        setPrice(unifiedNativeAd.getPrice());
        zzb(unifiedNativeAd.zza());
        // With both flags true the mapper, not the SDK, is responsible for recording impressions
        // and handling clicks on the native ad.
        setOverrideImpressionRecording(true);
        setOverrideClickHandling(true);
        zza(unifiedNativeAd.getVideoController());
    }

    @Override
    public final void trackViews(View view, Map<String, View> views, Map<String, View> otherViews) {
        if (view instanceof zzg) {
            zzg nativeAdView = (zzg) view;
            throw null;
        } else if (zze.zza.get(view) != null) {
            throw null;
        }
    }
}
