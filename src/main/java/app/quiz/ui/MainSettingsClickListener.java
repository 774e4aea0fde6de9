/*
 * Handles the main screen's settings button by playing the press animation on it and opening
 * SettingsActivity. The activity start is not held back until the animation ends.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;

public final class MainSettingsClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public MainSettingsClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    activity.binding.settingsButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
    activity.startActivity(new Intent(activity, SettingsActivity.class));
  }
}
