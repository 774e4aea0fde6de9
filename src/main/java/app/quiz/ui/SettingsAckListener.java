/*
 * Receives an acknowledgement response for the settings screen and only writes a debug log line,
 * leaving the response itself unused.
 */
package app.quiz.ui;

import android.util.Log;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;

public final class SettingsAckListener {
  public final SettingsActivity activity;

  public SettingsAckListener(SettingsActivity activity) {
    this.activity = activity;
  }

  public final void onAcknowledgeResponse(c.c.a.a.f_2 it) {
    Log.d(activity.getString(R.string.log_tag), "ack response listener");
  }
}
