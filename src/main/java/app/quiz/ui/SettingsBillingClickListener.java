/*
 * Handles the settings screen's restore-purchase button. It plays the press animation and starts a
 * query on the activity's billing client. Every outcome is routed to a PurchaseRestoreListener,
 * which updates preferences and the buttons or shows a toast. Failures detected here are sent to
 * that same listener.
 */
package app.quiz.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;

import java.util.concurrent.Future;

public final class SettingsBillingClickListener implements View.OnClickListener {
  public final SettingsActivity activity;
  public final SharedPreferences.Editor editor;

  public SettingsBillingClickListener(SettingsActivity activity, SharedPreferences.Editor editor) {
    this.activity = activity;
    this.editor = editor;
  }

  @Override
  public final void onClick(View it) {
    activity.binding.restorePurchaseButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
    PurchaseRestoreListener listener = new PurchaseRestoreListener(editor, activity);
    c.c.a.a.c_2 client = (c.c.a.a.c_2) activity.billingClient;
    // Query the in-app purchase history; report a failure when the client is not ready
    // or the query could not be scheduled.
    if (!client.a()) {
      // Passing a null list means the listener always shows the failed toast, whatever status
      // accompanies it.
      listener.onPurchaseRestored(c.c.a.a.n.m, null);
    } else if ((Future) client.e(new c.c.a.a.h_2(client, "inapp", listener), 30000L,
        new c.c.a.a.w(listener), client.b()) == null) {
      listener.onPurchaseRestored(client.d(), null);
    }
  }
}
