package app.listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.welvilia.quiz.spelling.ResultActivity;

import app.ui.binding.ResultBinding;
import fade.FadeAnimationTarget;
import fade.FadeAnimationTargetBase;
import format.StringFormatter;

/**
 * Mode 0 writes the animated value into the result score text. Any other mode uses it as the alpha
 * of the fade target's view.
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
                // The animator must produce whole numbers for "%d". An animated value of 42 shows
                // "42".
                StringFormatter.setFormattedText(new Object[]{valueAnimator.getAnimatedValue()}, 1, "%d", "format(format, *args)", scoreText);
                return;
            }
            default: {
                FadeAnimationTargetBase fadeTarget = (FadeAnimationTarget) this.target;
                // Unboxing requires a float animator. Any other value type throws
                // ClassCastException.
                float alpha = (Float) valueAnimator.getAnimatedValue();
                fadeTarget.view.setAlpha(alpha);
                return;
            }
        }
    }

    public AnimatorUpdateHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
