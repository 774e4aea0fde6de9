/*
 * Moves, shrinks and fades each ViewPager2 page by its distance from the centre. At position 1 a
 * page is shifted by -offsetPx, scaled to 0.75 height and given alpha 0.5; at position 0 it is
 * left unshifted at full height.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    public final float offsetPx;

    public CarouselPageTransformer(float offsetPx) {
        this.offsetPx = offsetPx;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float position) {
        Intrinsics.checkNotNullParameter(view, "page");
        view.setTranslationX((-offsetPx) * position);
        view.setScaleY(1.0f - (Math.abs(position) * 0.25f));
        view.setAlpha(1.0f - Math.abs(position) + 0.5f);
    }
}
