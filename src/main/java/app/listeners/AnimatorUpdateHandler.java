/*
 * Copies each animation frame's value into the result screen's score text as a plain decimal. The
 * target is cast according to mode on every update.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.welvilia.quiz.spelling.ResultActivity;

import app.ui.binding.ResultBinding;

/**
 * Mode 0 writes the animated value into the result score text; no other mode is used.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0: {
                ResultActivity activity = (ResultActivity) this.target;
                ResultBinding binding = activity.binding;
                TextView scoreText = binding.scoreText;
                // "%d" needs an integer value, as from ValueAnimator.ofInt; a float animated value
                // would throw IllegalFormatConversionException.
                scoreText.setText(String.format("%d", valueAnimator.getAnimatedValue()));
                return;
            }
            default:
                return;
        }
    }

    public AnimatorUpdateHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
