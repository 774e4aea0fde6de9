package app.quiz.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;

/**
 * Settings button handler. It animates lpButton, then passes a new LanguagePickerSheet to F0 with
 * the tag "LPBottomSheet".
 */
public final class SettingsBottomSheetClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public SettingsBottomSheetClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    activity.binding.lpButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
    new LanguagePickerSheet().F0(activity.getSupportFragmentManager(), "LPBottomSheet");
  }
}
