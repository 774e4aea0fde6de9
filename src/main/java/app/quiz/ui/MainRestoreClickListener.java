/*
 * Handles the main screen's restore button. With a last signed-in Google account, it builds a
 * request from that account and attaches a PurchaseSuccessListener. That listener hands the result
 * to the activity's resultLauncher. Without an account it starts sign-in through the activity
 * instead.
 */
package app.quiz.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import quiz.spelling.util.QuizUtils;

public final class MainRestoreClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public MainRestoreClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    activity.binding.restoreButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
    if (QuizUtils.getLastSignedInAccount(activity) != null) {
      GoogleSignInAccount account = QuizUtils.getLastSignedInAccount(activity);
      c.g.b.b.d.m.n.i(account, "GoogleSignInAccount must not be null");
      // Request the games intent for the signed-in account and launch it once available.
      c.g.b.b.m.g_2 task = new c.g.b.b.i.h.k(activity, c.g.b.b.h.c_2.a(account))
          .c(0, c.g.b.b.c.a_2.D2(c.g.b.b.i.h.j_2.a));
      // On success the listener casts the task result to an Intent, so this task must yield an
      // Intent.
      PurchaseSuccessListener listener = new PurchaseSuccessListener(activity);
      ((c.g.b.b.m.c0) task).c(c.g.b.b.m.i_2.a, listener);
    } else {
      activity.signIn();
    }
  }
}
