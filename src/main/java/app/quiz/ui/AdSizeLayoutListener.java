/*
 * Sets up and loads the activity's banner ad on the first global layout pass. It sets the ad unit
 * id, measures the width available to the banner, converts it to density-independent pixels and
 * requests an anchored adaptive banner of that width. The activity's adLoaded flag is the shared
 * state that stops later passes from repeating this.
 */
package app.quiz.ui;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public final class AdSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QuizActivity activity;

    public AdSizeLayoutListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Layout callbacks fire many times; setting adLoaded first makes every later pass a no-op,
        // so the id, size and request happen once.
        if (!activity.adLoaded) {
            activity.adLoaded = true;
            activity.adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Display display = activity.getDisplay();
                if (display != null) {
                    display.getRealMetrics(displayMetrics);
                }
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            float density = displayMetrics.density;
            float width = activity.binding.frame.getWidth();
            // Before the frame has a width, size the banner to the screen width
            if (width == 0.0f) {
                width = displayMetrics.widthPixels;
            }
            // The adaptive size call expects dp, so pixels are divided by density and truncated: a
            // 1080 px frame at density 2.75 gives 392 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / density));
            activity.adView.setAdSize(adSize);
            AdRequest request = new AdRequest.Builder().build();
            activity.adView.loadAd(request);
        }
    }
}
