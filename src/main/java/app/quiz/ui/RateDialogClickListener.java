/*
 * Handles a click on the rate dialog in CategoryActivity. It stores the review-done flag, logs a
 * Rate event and opens the review link with a VIEW intent. The flag is applied before the link
 * opens, so it stays set even if no app can show the link.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.welvilia.quiz.spelling.CategoryActivity;
import com.welvilia.quiz.spelling.R;
import quiz.spelling.util.QuizUtils;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {
  public final CategoryActivity activity;
  public final SharedPreferences.Editor editor;

  public RateDialogClickListener(CategoryActivity activity, SharedPreferences.Editor editor) {
    this.activity = activity;
    this.editor = editor;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    String reviewLink = activity.getString(R.string.review_link);
    editor.putBoolean(activity.getString(R.string.pref_review_done), true);
    editor.apply();
    QuizUtils.logEvent(activity, "Rate");
    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(reviewLink)));
  }
}
