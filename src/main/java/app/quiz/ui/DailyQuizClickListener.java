package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.welvilia.quiz.spelling.DailyQuizActivity;
import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;

/**
 * Daily quiz start button. It passes the selected day, month and year, with gameID fixed at 0.
 */
public final class DailyQuizClickListener implements View.OnClickListener {
  public final DailyQuizActivity activity;

  public DailyQuizClickListener(DailyQuizActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    activity.binding.startButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
    Intent intent = new Intent(activity, QuizActivity.class);
    CalendarDay selectedDate = activity.binding.calendarView.getSelectedDate();
    // Start the daily quiz only when a date is selected.
    if (selectedDate != null) {
      // Day and month are ints, so readers must fetch them as int extras.
      intent.putExtra("day", selectedDate.getDay());
      intent.putExtra("gameID", 0);
      intent.putExtra("month", selectedDate.getMonth());
      intent.putExtra("year", selectedDate.getYear());
      activity.startActivity(intent);
    }
  }
}
