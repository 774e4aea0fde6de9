package app.listeners;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.welvilia.quiz.spelling.CGQuiz;

/**
 * Runs the activity's banner-loading step after each layout pass for as long as it stays
 * registered. Mode 0 expects a CGQuiz; QuizActivity loads its banner from its own layout listener,
 * so no other mode is used.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final AppCompatActivity activity;

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                CGQuiz.loadBanner((CGQuiz) this.activity);
                return;
            default:
                return;
        }
    }

    public GlobalLayoutListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
