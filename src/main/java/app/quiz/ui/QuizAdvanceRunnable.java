package app.quiz.ui;

import com.welvilia.quiz.spelling.QuizActivity;

public final class QuizAdvanceRunnable implements Runnable {
    public final QuizActivity activity;

    public QuizAdvanceRunnable(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Unlike QuizAdvanceClickListener, this advances without checking the adapter state.
        activity.advance();
    }
}
