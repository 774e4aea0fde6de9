package app.quiz.ui;

import com.welvilia.quiz.spelling.QuizActivity;

public final class QuizRetryRunnable implements Runnable {
    public final QuizActivity activity;

    public QuizRetryRunnable(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Unlike QuizOpenClickListener, this advances without checking the adapter state.
        activity.advance();
    }
}
