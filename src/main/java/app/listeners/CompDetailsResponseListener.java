/*
 * Receives Volley success responses for the competition details screen, with kind choosing how the
 * response object is read. Kind 0 casts it to PhaseScores and passes it straight to
 * updatePhaseTimers. Every other kind treats it as a String registration answer: a registered user
 * sees the contact card if no contact is saved and then has their score loaded, while an
 * unregistered user gets timers built from nulls and zeros.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;
import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.PhaseScores;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;

public final class CompDetailsResponseListener implements Response.Listener {
    public final int kind;
    public final CompDetailsActivity activity;

    @Override
    public final void onResponse(Object response) {
        switch (this.kind) {
            case 0: {
                PhaseScores it = (PhaseScores) response;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                activity.updatePhaseTimers(it);
                return;
            }
            default: {
                String result = (String) response;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the exact string "true" counts as registered, so null, "True" or any other
                // text gives false. updateParticipationUi(false) then runs for both outcomes.
                activity.isRegistered = "true".equals(result);
                activity.updateParticipationUi(false);
                if (activity.isRegistered) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.pref_file), Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get…g(R.string.pref_file), 0)");
                    SharedPreferences prefs = sharedPreferences;
                    // A missing contact preference reads as the default "", so it also shows the
                    // contact card, before the score loads.
                    if ("".equals(prefs.getString(activity.getString(R.string.pref_user_contact), ""))) {
                        activity.showContactCard();
                    }
                    activity.loadMyScore();
                } else {
                    Log.d(activity.getString(R.string.log_tag), "Not Participated");
                    activity.updatePhaseTimers(new PhaseScores(null, null, null, null, 0, 0, 0, 0, 0, 511, null));
                }
                return;
            }
        }
    }

    public CompDetailsResponseListener(CompDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
