// Stand-in for com.robinhood.ticker.TickerView: a TextView whose animated setText counts a number up or down.
package com.robinhood.ticker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TickerView extends TextView {
    private ValueAnimator animator;

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        String old = getText().toString();
        // Only whole numbers of up to nine digits animate here, counting through every value
        // between them, and any other text is set at once. Robinhood's TickerView instead scrolls
        // each changed character.
        if (animate && old.matches("-?\\d{1,9}") && text != null && text.matches("-?\\d{1,9}")) {
            animator = ValueAnimator.ofInt(Integer.parseInt(old), Integer.parseInt(text)).setDuration(350);
            animator.addUpdateListener(a -> super.setText(String.valueOf(a.getAnimatedValue())));
            animator.start();
        } else {
            super.setText(text);
        }
    }
}
