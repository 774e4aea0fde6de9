/*
 * Handles the register button on the competition retry card. It reloads the ticket count from
 * preferences and checks that the user has more tickets than the retry costs. If so, it logs a
 * comp_retry event and closes the card. It then subtracts the cost from the field, preferences and
 * the cloud field, updates the on-screen count and starts the quiz for the stored phase and quiz
 * id. With too few tickets, the card is closed and the no-ticket card shown instead.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import app.ui.binding.MainScreenBinding;
import app.ui.binding.PartCardBinding;

import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;

public final class RetryTicketClickListener implements View.OnClickListener {
    /**
     * Phase, quiz id and cost are fixed when the listener is built, so the cost subtracted is the
     * one captured then, not one read at click time.
     */
    public final int phase;
    public final String quizId;
    public final int ticketCost;
    public final CompDetailsActivity activity;

    public RetryTicketClickListener(int ticketCost, int phase, CompDetailsActivity activity, String quizId) {
        this.ticketCost = ticketCost;
        this.phase = phase;
        this.activity = activity;
        this.quizId = quizId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int ticketCost = this.ticketCost;
        int phase = this.phase;
        CompDetailsActivity compDetailsActivity = this.activity;
        String quizId = this.quizId;
        Intrinsics.checkNotNullParameter(compDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(quizId, "$quizId");
        PartCardBinding partCardBinding = compDetailsActivity.retryCardBinding;
        if (partCardBinding != null) {
            partCardBinding.registerButton.startAnimation(AnimationUtils.loadAnimation(compDetailsActivity, R.anim.press));
            SharedPreferences sharedPreferences = compDetailsActivity.getSharedPreferences(compDetailsActivity.getString(R.string.pref_file), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get…g(R.string.pref_file), 0)");
            // The count is reloaded on each click, defaulting to 25 when the key has never been
            // written.
            compDetailsActivity.ticketCount = sharedPreferences.getInt(compDetailsActivity.getString(R.string.pref_ticket_count), 25);
            // Needs strictly more tickets than the cost: with 10 tickets and a cost of 10 the
            // retry is refused, while 11 tickets pass and leave 1.
            if (compDetailsActivity.ticketCount > ticketCost) {
                Bundle bundle = new Bundle();
                // If compId is null the method throws before the event is logged, any tickets are
                // subtracted or the quiz starts.
                String compId = compDetailsActivity.compId;
                if (compId != null) {
                    bundle.putString("comp_id", compId);
                    bundle.putString("phase", "Phase " + phase);
                    compDetailsActivity.analytics.logEvent("comp_retry", bundle);
                    PartCardBinding partCardBinding2 = compDetailsActivity.retryCardBinding;
                    if (partCardBinding2 != null) {
                        CardView partCard = partCardBinding2.partCard;
                        Intrinsics.checkNotNullExpressionValue(partCard, "retryCardBinding.partCard");
                        compDetailsActivity.animateCardOut(partCard, 5, true);
                        // The new count is written to the field, to preferences with apply (an
                        // asynchronous disk write) and to the cloud ticketCount field.
                        int remainingTickets = compDetailsActivity.ticketCount - ticketCost;
                        compDetailsActivity.ticketCount = remainingTickets;
                        sharedPreferences.edit().putInt(compDetailsActivity.getString(R.string.pref_ticket_count), remainingTickets).apply();
                        QuizUtilsKt.updateCloudField(compDetailsActivity, compDetailsActivity.ticketCount, "ticketCount");
                        MainScreenBinding mainScreenBinding = compDetailsActivity.binding;
                        if (mainScreenBinding != null) {
                            mainScreenBinding.ticketCountText.setText(String.valueOf(compDetailsActivity.ticketCount));
                            // The quiz starts only after the new count is shown on screen.
                            compDetailsActivity.startQuiz(phase, quizId);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("compId");
                throw null;
            }
            PartCardBinding partCardBinding3 = compDetailsActivity.retryCardBinding;
            if (partCardBinding3 != null) {
                CardView partCard2 = partCardBinding3.partCard;
                Intrinsics.checkNotNullExpressionValue(partCard2, "retryCardBinding.partCard");
                // Here the card is closed with false, not the true passed after a paid retry, and
                // then the no-ticket card is shown.
                compDetailsActivity.animateCardOut(partCard2, 5, false);
                compDetailsActivity.showNoTicketCard();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
        throw null;
    }
}
