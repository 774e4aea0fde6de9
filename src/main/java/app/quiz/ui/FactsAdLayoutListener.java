/*
 * Sets up and loads the banner ad of a FactsActivity from a global layout callback. The activity's
 * adRequested flag makes the setup run once, however many layout passes follow. The flag is set
 * before any other work, so a later layout pass does not retry if setup throws. The ad unit id, an
 * anchored adaptive size worked out from the container width, and a new AdRequest are applied to
 * the activity's adView in that order, ending with loadAd.
 */
package app.quiz.ui;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import app.quiz.binding.PagerBinding;

import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import kotlin.jvm.internal.Intrinsics;

public final class FactsAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FactsActivity activity;

    public FactsAdLayoutListener(FactsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The banner is set up only once, on the first layout pass.
        if (!activity.adRequested) {
            activity.adRequested = true;
            BaseAdView adView = activity.adView;
            if (adView != null) {
                adView.setAdUnitId(activity.getString(R.string.fact_banner_ad_unit_id));
                BaseAdView adView2 = activity.adView;
                if (adView2 != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    // From API 30 the real metrics of the activity's display are read; older
                    // versions read the default display's metrics through the window manager.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Display display = activity.getDisplay();
                        if (display != null) {
                            display.getRealMetrics(metrics);
                        }
                    } else {
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    }
                    float density = metrics.density;
                    PagerBinding binding = activity.binding;
                    if (binding != null) {
                        // Banner width in dp; the screen width is used while the container has no width yet.
                        float adWidthPixels = binding.adContainer.getWidth();
                        // Example: a container 1080 px wide at density 2.75 gives (int) 392.7 =
                        // 392 dp.
                        int adWidth = (int) ((adWidthPixels == 0.0f ? metrics.widthPixels : adWidthPixels) / density);
                        // The adaptive size is chosen for the orientation current at this first
                        // layout pass.
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)");
                        // The size and the ad unit id are both set on the view before loadAd is
                        // called below.
                        adView2.setAdSize(adSize);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        BaseAdView adView3 = activity.adView;
                        if (adView3 != null) {
                            adView3.loadAd(adRequest);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adView");
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
            }
        }
    }
}
