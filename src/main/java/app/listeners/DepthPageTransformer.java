/*
 * Gives ViewPager2 pages a depth effect by shifting each page against its offset, shrinking its
 * height and fading it as it moves away from the centre.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class DepthPageTransformer implements ViewPager2.PageTransformer {
    public final float translation;

    public DepthPageTransformer(float translation) {
        this.translation = translation;
    }

    @Override
    public final void transformPage(View view, float position) {
        Intrinsics.checkNotNullParameter(view, "page");
        view.setTranslationX((-translation) * position);
        // At position 1, scaleY is 0.75 and alpha 0.5; at -0.5, scaleY is 0.875 and alpha 1.0.
        view.setScaleY(1.0f - (Math.abs(position) * 0.25f));
        view.setAlpha(1.0f - Math.abs(position) + 0.5f);
    }
}
