/*
 * Forwards a successful task result to MainActivity's resultLauncher through its a method, casting
 * the result to Intent.
 */
package app.quiz.ui;

import android.content.Intent;

import com.welvilia.quiz.spelling.MainActivity;

public final class PurchaseSuccessListener implements c.g.b.b.m.e_2 {
  public final MainActivity activity;

  public PurchaseSuccessListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Object it) {
    activity.resultLauncher.a((Intent) it, null);
  }
}
