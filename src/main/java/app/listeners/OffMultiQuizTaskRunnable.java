package app.listeners;

import com.welvilia.quiz.spelling.OffMultiQuizActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Task for OffMultiQuizActivity. action 0 starts the countdown that deals the next round's cards and
 * any other value moves on to the next question, chosen when the task is created.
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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startCountdown();
        return;
      }
      default: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.nextQuestion();
        return;
      }
    }
  }
}
