package app.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    public final float offsetPx;

    public CarouselPageTransformer(float f) {
        this.offsetPx = f;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float f) {
            float f2 = this.offsetPx;
            Intrinsics.checkNotNullParameter(view, "page");
            // Position 0 is the centred page. At ±1 a page is pulled toward the centre by
            // offsetPx, scaled to 0.75 height and given alpha 0.5.
            view.setTranslationX((-f2) * f);
            view.setScaleY(1.0f - (Math.abs(f) * 0.25f));
            view.setAlpha(1.0f - Math.abs(f) + 0.5f);
    }
}
