/*
 * Handles the share button on the favourite word sheet. It animates the card, passes the sheet's
 * word to QuizUtils.shareText, and then calls the sheet's G0.
 */
package app.quiz.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import com.welvilia.quiz.spelling.R;
import quiz.spelling.util.QuizUtils;

public final class ShareClickListener implements View.OnClickListener {
  public final CardView view;
  public final FavWordSheet sheet;

  public ShareClickListener(CardView view, FavWordSheet sheet) {
    this.view = view;
    this.sheet = sheet;
  }

  @Override
  public final void onClick(View v) {
    view.startAnimation(AnimationUtils.loadAnimation(sheet.n(), R.anim.press));
    Context context = sheet.requireContext();
    String word = sheet.word;
    QuizUtils.shareText(context, word);
    sheet.G0();
  }
}
