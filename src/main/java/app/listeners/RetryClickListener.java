/*
 * Handles the yes button on a competition retry card. It reloads the ticket count from shared
 * preferences and, if the count covers ticketCost, logs a comp_play event, dismisses the card and
 * deducts the cost. The new count is stored locally, sent to the cloud field "ticketCount" and
 * shown on screen before the quiz starts for the given phase and quizId. When tickets are short it
 * dismisses the card with a false flag and shows the no-ticket card instead. activity.ticketCount
 * and the preference are rewritten together, keeping them equal after a play.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.R;

import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.PartCardBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final CompDetailsNewActivity activity;
    public final int ticketCost;
    public final int phase;
    public final String quizId;

    public RetryClickListener(int ticketCost, int phase, CompDetailsNewActivity compDetailsNewActivity, String quizId) {
        this.activity = compDetailsNewActivity;
        this.ticketCost = ticketCost;
        this.phase = phase;
        this.quizId = quizId;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(quizId, "$quizId");
        PartCardBinding partCardBinding = activity.retryCardBinding;
        if (partCardBinding != null) {
            partCardBinding.yesButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
            SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.pref_file), Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get\u2026g(R.string.pref_file), 0)");
            // Re-reading the preference instead of trusting activity.ticketCount picks up changes
            // stored elsewhere; a missing key yields 25.
            activity.ticketCount = sharedPreferences.getInt(activity.getString(R.string.pref_ticket_count), 25);
            // Equal counts are enough: with 10 tickets and a cost of 10 the play goes ahead and
            // leaves 0.
            if (activity.ticketCount >= ticketCost) {
                Bundle bundle = new Bundle();
                String compId = activity.compId;
                if (compId != null) {
                    bundle.putString("comp_id", compId);
                    // The phase is logged as text, so phase 2 is sent as "2".
                    bundle.putString("phase", String.valueOf(phase));
                    activity.analytics.logEvent("comp_play", bundle);
                    PartCardBinding partCardBinding2 = activity.retryCardBinding;
                    if (partCardBinding2 != null) {
                        CardView cardView = partCardBinding2.partCard;
                        Intrinsics.checkNotNullExpressionValue(cardView, "retryCardBinding.partCard");
                        // The 5 and the flag go straight to dismissCard; the flag is true on this
                        // path and false on the shortage path below.
                        activity.dismissCard(cardView, 5, true);
                        // Worked case: 25 tickets with a cost of 5 leaves 20, which is written
                        // with apply(), updating the in-memory preferences at once and the disk
                        // later.
                        activity.ticketCount -= ticketCost;
                        sharedPreferences.edit().putInt(activity.getString(R.string.pref_ticket_count), activity.ticketCount).apply();
                        // The same post-deduction value goes to updateCloudField under the field
                        // name ticketCount.
                        QuizUtilsKt.updateCloudField(activity, activity.ticketCount, "ticketCount");
                        CalendarScreenBinding calendarScreenBinding = activity.binding;
                        if (calendarScreenBinding != null) {
                            calendarScreenBinding.ticketCountText.setText(String.valueOf(activity.ticketCount));
                            // startQuiz runs last, after the count is saved and displayed, so the
                            // screen already shows the balance left after this play.
                            activity.startQuiz(phase, quizId);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                    throw null;
                }
                // A null compId throws even when tickets suffice, and it does so before anything
                // is deducted.
                Intrinsics.throwUninitializedPropertyAccessException("compId");
                throw null;
            }
            PartCardBinding partCardBinding3 = activity.retryCardBinding;
            if (partCardBinding3 != null) {
                CardView cardView2 = partCardBinding3.partCard;
                Intrinsics.checkNotNullExpressionValue(cardView2, "retryCardBinding.partCard");
                activity.dismissCard(cardView2, 5, false);
                // On the shortage path the stored count is left untouched; only the card changes.
                activity.showNoTicketCard();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
        throw null;
    }
}
