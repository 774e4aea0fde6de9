/*
 * Click handler that passes a tap on to the held QuizActivity's advance step. QuizAdvanceRunnable
 * makes the same call without checking the adapter.
 */
package app.quiz.ui;

import android.view.View;

import com.welvilia.quiz.spelling.QuizActivity;

public final class QuizAdvanceClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizAdvanceClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are ignored once the adapter is initialized.
        if(!activity.adapter.initialized) activity.advance();
    }
}
