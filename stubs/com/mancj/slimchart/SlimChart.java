// Stand-in for com.mancj.slimchart.SlimChart: a ring chart drawing one arc per stat (percent of the ring) with a
// centre text, grown by its start animation.
package com.mancj.slimchart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SlimChart extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float[] stats = new float[0];
    private int[] colors = {Color.GRAY};
    private String text;
    private long animationDuration = 1000;
    private float progress = 1f;

    public SlimChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
    }

    public void setStats(float[] stats) {
        this.stats = stats.clone();
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors.clone();
        invalidate();
    }

    public void setColor(int color) {
        setColors(new int[]{color});
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setStartAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void playStartAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationDuration);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        for (int i = 0; i < stats.length; i++) {
            arcPaint.setColor(colors[i % colors.length]);
            canvas.drawArc(bounds, -90, 3.6f * stats[i] * progress, false, arcPaint);
        }
        if (text != null) {
            textPaint.setColor(colors[0]);
            canvas.drawText(text, size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
