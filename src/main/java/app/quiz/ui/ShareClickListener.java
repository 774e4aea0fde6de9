package app.quiz.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import com.welvilia.quiz.spelling.R;
import quiz.spelling.util.QuizUtils;

/**
 * Share button in the speech view. It shares the current word as text, then calls G0.
 */
public final class ShareClickListener implements View.OnClickListener {
  public final CardView view;
  public final SpeechFragment speechFragment;

  public ShareClickListener(CardView view, SpeechFragment speechFragment) {
    this.view = view;
    this.speechFragment = speechFragment;
  }

  @Override
  public final void onClick(View v) {
    view.startAnimation(AnimationUtils.loadAnimation(speechFragment.n(), R.anim.press));
    // requireContext throws if the fragment is not attached, so the click must arrive while it is
    // attached.
    Context context = speechFragment.requireContext();
    String word = speechFragment.word;
    QuizUtils.shareText(context, word);
    speechFragment.G0();
  }
}
