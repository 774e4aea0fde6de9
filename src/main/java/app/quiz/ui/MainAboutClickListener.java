/*
 * Handles the main screen's about button by playing the press animation on it and opening
 * AboutActivity. The animation is started and not awaited, so the new screen is launched straight
 * away.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;

public final class MainAboutClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public MainAboutClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    activity.binding.aboutButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
    activity.startActivity(new Intent(activity, AboutActivity.class));
  }
}
