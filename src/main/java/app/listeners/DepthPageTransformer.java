package app.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class DepthPageTransformer implements ViewPager2.PageTransformer {
    public final float translation;

    public DepthPageTransformer(float f) {
        this.translation = f;
    }

    @Override
    public final void transformPage(View view, float f) {
        float f2 = this.translation;
        Intrinsics.checkNotNullParameter(view, "page");
        view.setTranslationX((-f2) * f);
        view.setScaleY(1.0f - (Math.abs(f) * 0.25f));
        view.setAlpha(1.0f - Math.abs(f) + 0.5f);
    }
}
