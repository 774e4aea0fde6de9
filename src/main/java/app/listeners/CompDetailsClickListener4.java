/*
 * Handles clicks on competition-details cards, with index choosing the action. A non-zero index,
 * for a registered user, plays the press animation on cardB, logs a comp_play analytics event and
 * starts the phase 3 quiz with its URL. When that URL is missing or no network is available it
 * shows the internet message toast instead, and an unregistered user gets no response at all.
 * Index 0 animates the no-ticket card out and opens CategoryActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import app.ui.binding.CompDetailsBinding;
import app.ui.binding.NoTicketCardBinding;
import com.welvilia.quiz.spelling.CategoryActivity;
import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.CompetitionData;
import com.welvilia.quiz.spelling.PhaseURLs;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class CompDetailsClickListener4 implements View.OnClickListener {
    public final int index;
    public final CompDetailsActivity activity;

    public CompDetailsClickListener4(CompDetailsActivity activity, int index) {
    this.index = index;
    this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    if (this.index != 0) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An unregistered user falls through to the bare return below, with no animation, toast or
        // quiz.
        if (activity.isRegistered) {
            CompDetailsBinding compDetailsBinding = activity.binding;
            if (compDetailsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            compDetailsBinding.cardB.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
            CompetitionData competitionData = activity.competitionData;
            PhaseURLs quizURLs = competitionData == null ? null : competitionData.getQuizURLs();
            // Both conditions share one test, so a missing phase 3 URL also shows the internet
            // message even when the network is up.
            if ((quizURLs == null ? null : quizURLs.getPhase3()) != null && QuizUtilsKt.isNetworkAvailable(activity)) {
                Bundle bundle = new Bundle();
                String compId = activity.compId;
                // compId is read only after the URL and network checks pass; a null value throws
                // before the analytics event is logged.
                if (compId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("compId");
                    throw null;
                }
                bundle.putString("comp_id", compId);
                bundle.putString("phase", "Phase 3");
                // The event records comp_id and the fixed phase label, and is logged before
                // startQuiz runs.
                activity.analytics.logEvent("comp_play", bundle);
                CompetitionData competitionData2 = activity.competitionData;
                // competitionData and its URLs are read again instead of reusing quizURLs; each
                // checkNotNull throws if a value has become null since the test above.
                Intrinsics.checkNotNull(competitionData2);
                PhaseURLs quizURLs2 = competitionData2.getQuizURLs();
                Intrinsics.checkNotNull(quizURLs2);
                String phase3 = quizURLs2.getPhase3();
                Intrinsics.checkNotNull(phase3);
                // The quiz number 3 is passed together with the phase 3 URL read just above.
                activity.startQuiz(3, phase3);
                return;
            }
            String string = activity.getString(R.string.internet_msg);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_msg)");
            QuizUtilsKt.showToast(activity, 0, string);
            return;
        }
        return;
    }
    // The index 0 path does no registration or network check.
    Intrinsics.checkNotNullParameter(activity, "this$0");
    NoTicketCardBinding ticketCardBinding = activity.noTicketCardBinding;
    if (ticketCardBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("noTicketCardBinding");
        throw null;
    }
    CardView cardView = ticketCardBinding.noTicketCard;
    Intrinsics.checkNotNullExpressionValue(cardView, "noTicketCardBinding.noTicketCard");
    // CategoryActivity is started right after animateCardOut returns, with noTicketCard, 2 and
    // true as its arguments.
    activity.animateCardOut(cardView, 2, true);
    startActivitySafely(activity, new Intent(activity, CategoryActivity.class));
    }

    /**
     * Writes a fixed log line through Logger, then starts the intent from context unless the
     * intent is null.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
