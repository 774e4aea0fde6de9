package app.listeners;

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
        CompDetailsNewActivity compDetailsNewActivity = this.activity;
        int ticketCost = this.ticketCost;
        int phase = this.phase;
        String quizId = this.quizId;
        Intrinsics.checkNotNullParameter(compDetailsNewActivity, "this$0");
        Intrinsics.checkNotNullParameter(quizId, "$quizId");
        PartCardBinding partCardBinding = compDetailsNewActivity.retryCardBinding;
        if (partCardBinding != null) {
            partCardBinding.yesButton.startAnimation(AnimationUtils.loadAnimation(compDetailsNewActivity, R.anim.press));
            SharedPreferences sharedPreferences = compDetailsNewActivity.getSharedPreferences(compDetailsNewActivity.getString(R.string.pref_file), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get\u2026g(R.string.pref_file), 0)");
            compDetailsNewActivity.ticketCount = sharedPreferences.getInt(compDetailsNewActivity.getString(R.string.pref_ticket_count), 25);
            if (compDetailsNewActivity.ticketCount >= ticketCost) {
                Bundle bundle = new Bundle();
                String compId = compDetailsNewActivity.compId;
                if (compId != null) {
                    bundle.putString("comp_id", compId);
                    bundle.putString("phase", String.valueOf(phase));
                    compDetailsNewActivity.analytics.logEvent("comp_play", bundle);
                    PartCardBinding partCardBinding2 = compDetailsNewActivity.retryCardBinding;
                    if (partCardBinding2 != null) {
                        CardView cardView = partCardBinding2.partCard;
                        Intrinsics.checkNotNullExpressionValue(cardView, "retryCardBinding.partCard");
                        compDetailsNewActivity.dismissCard(cardView, 5, true);
                        compDetailsNewActivity.ticketCount -= ticketCost;
                        sharedPreferences.edit().putInt(compDetailsNewActivity.getString(R.string.pref_ticket_count), compDetailsNewActivity.ticketCount).apply();
                        QuizUtilsKt.updateCloudField(compDetailsNewActivity, compDetailsNewActivity.ticketCount, "ticketCount");
                        CalendarScreenBinding calendarScreenBinding = compDetailsNewActivity.binding;
                        if (calendarScreenBinding != null) {
                            calendarScreenBinding.ticketCountText.setText(String.valueOf(compDetailsNewActivity.ticketCount));
                            compDetailsNewActivity.startQuiz(phase, quizId);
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
            PartCardBinding partCardBinding3 = compDetailsNewActivity.retryCardBinding;
            if (partCardBinding3 != null) {
                CardView cardView2 = partCardBinding3.partCard;
                Intrinsics.checkNotNullExpressionValue(cardView2, "retryCardBinding.partCard");
                compDetailsNewActivity.dismissCard(cardView2, 5, false);
                compDetailsNewActivity.showNoTicketCard();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
        throw null;
    }
}
