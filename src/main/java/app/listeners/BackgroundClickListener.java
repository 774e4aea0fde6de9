package app.listeners;

import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.QuizActivity;

import android.view.View;

/**
 * Each kind only reads one static field of the named activity class and returns. No kind changes
 * any view or state.
 */
public final class BackgroundClickListener implements View.OnClickListener {
    public final int kind;

    public BackgroundClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = CompDetailsNewActivity.DEFAULT_STATE;
                return;
            case 1:
                int i2 = CompDetailsNewActivity.DEFAULT_STATE;
                return;
            default:
                int i3 = QuizActivity.NO_VALUE;
                return;
        }
    }
}
