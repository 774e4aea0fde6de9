/*
 * Animator update listener that writes each animated score value into the score text of the result
 * screen.
 */
package app.quiz.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.quiz.ui.binding.ActivityResultBinding;
import com.welvilia.quiz.spelling.ResultActivity;

public final class ScoreAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ResultActivity activity;

    public ScoreAnimatorUpdateListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ActivityResultBinding binding = activity.binding;
        TextView scoreText = binding.score;
        // %d accepts only integral values, so the animator must produce Integer or Long values; a
        // Float would make String.format throw IllegalFormatConversionException.
        scoreText.setText(String.format("%d", animation.getAnimatedValue()));
    }
}
