package app.listeners;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.welvilia.quiz.spelling.CGQuiz;
import com.welvilia.quiz.spelling.QuizActivity;

/**
 * Runs the activity's banner-loading step after each layout pass for as long as it stays
 * registered. Mode 0 expects a CGQuiz and any other mode a QuizActivity.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final AppCompatActivity activity;

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                CGQuiz.loadBanner$lambda$6((CGQuiz) this.activity);
                return;
            default:
                QuizActivity.loadBanner$lambda$6((QuizActivity) this.activity);
                return;
        }
    }

    public GlobalLayoutListener(AppCompatActivity appCompatActivity, int i) {
        this.mode = i;
        this.activity = appCompatActivity;
    }
}
