package app.quiz.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;

/**
 * Settings button handler. It animates uilpButton, then passes a new LanguageDialogFragment to F0
 * with the tag "UILPBottomSheet".
 */
public final class SettingsUiBottomSheetClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public SettingsUiBottomSheetClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    activity.binding.uilpButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
    new LanguageDialogFragment().F0(activity.getSupportFragmentManager(), "UILPBottomSheet");
  }
}
