package app.listeners;

import com.welvilia.quiz.spelling.OffMultiQuizActivity;

import f8.Intrinsics;

/**
 * Task for OffMultiQuizActivity. action 0 loads the next question and any other value reveals the
 * answer, chosen when the task is created.
 */
public final class OffMultiQuizTaskRunnable implements Runnable {
  public final int action;
  public final OffMultiQuizActivity activity;

  public OffMultiQuizTaskRunnable(OffMultiQuizActivity offMultiQuizActivity, int action) {
    this.action = action;
    this.activity = offMultiQuizActivity;
  }

  @Override
  public final void run() {
    switch (this.action) {
      case 0: {
        OffMultiQuizActivity offMultiQuizActivity = this.activity;
        int defaultState = OffMultiQuizActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(offMultiQuizActivity, "this$0");
        offMultiQuizActivity.loadNextQuestion();
        return;
      }
      default: {
        OffMultiQuizActivity offMultiQuizActivity = this.activity;
        int defaultState = OffMultiQuizActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(offMultiQuizActivity, "this$0");
        offMultiQuizActivity.revealAnswer();
        return;
      }
    }
  }
}
