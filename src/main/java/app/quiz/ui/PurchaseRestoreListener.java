/*
 * Reports the outcome of a purchase query on the settings screen. When it.a is 0 and the list is
 * non-null, any purchase marks ads as removed in preferences and hides the remove-ad and restore
 * buttons. An empty list or any other outcome only shows a toast.
 */
package app.quiz.ui;

import android.content.SharedPreferences;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;
import quiz.spelling.util.QuizUtils;

import java.util.List;

public final class PurchaseRestoreListener {
  public final SharedPreferences.Editor editor;
  public final SettingsActivity activity;

  public PurchaseRestoreListener(SharedPreferences.Editor editor, SettingsActivity activity) {
    this.editor = editor;
    this.activity = activity;
  }

  public final void onPurchaseRestored(c.c.a.a.f_2 it, List purchases) {
    if (it.a == 0 && purchases != null) {
      if (purchases.size() > 0) {
        editor.putBoolean(activity.getString(R.string.pref_ad_removed), true);
        editor.apply();
        // 8 is View.GONE, so both buttons leave the layout entirely.
        activity.binding.removeAdButton.setVisibility(8);
        activity.binding.restorePurchaseButton.setVisibility(8);
        String message = activity.getString(R.string.set_restored_toast);
        QuizUtils.showToast(activity, message, 0);
      } else {
        String message = activity.getString(R.string.set_restored_not_found_toast);
        QuizUtils.showToast(activity, message, 0);
      }
    } else {
      String message = activity.getString(R.string.set_restored_failed_toast);
      QuizUtils.showToast(activity, message, 0);
    }
  }
}
