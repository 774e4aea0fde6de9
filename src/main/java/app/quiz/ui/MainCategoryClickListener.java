/*
 * Handles the main screen's category button by playing the press animation on it and opening
 * CategoryActivity. Starting the animation does not delay the launch, which follows immediately.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.CategoryActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;

public final class MainCategoryClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public MainCategoryClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    activity.binding.categoryButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
    activity.startActivity(new Intent(activity, CategoryActivity.class));
  }
}
