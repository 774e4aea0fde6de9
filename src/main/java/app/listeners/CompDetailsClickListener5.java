/*
 * Handles three clicks on the competition details screen, chosen by the index passed at
 * construction: 0 slides the no-ticket card out, 1 opens the terms page in WebViewActivity, and
 * any other value starts the phase 4 quiz for a registered user. Each branch reads the activity's
 * bindings and fields when the click happens, so they must be set by then; an unset binding or
 * compId ends in UninitializedPropertyAccessException. New screens are opened through the static
 * startActivity helper, which logs a fixed line before starting the intent.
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
import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.CompetitionData;
import com.welvilia.quiz.spelling.PhaseURLs;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.WebViewActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class CompDetailsClickListener5 implements View.OnClickListener {
    public final CompDetailsActivity activity;
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the phase 4 button.
     */
    public final int index;

    public CompDetailsClickListener5(CompDetailsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NoTicketCardBinding noTicketCardBinding = activity.noTicketCardBinding;
                if (noTicketCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("noTicketCardBinding");
                    throw null;
                }
                CardView noTicketCard = noTicketCardBinding.noTicketCard;
                Intrinsics.checkNotNullExpressionValue(noTicketCard, "noTicketCardBinding.noTicketCard");
                activity.animateCardOut(noTicketCard, 2, true);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CompDetailsBinding compDetailsBinding = activity.binding;
                if (compDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The press animation starts before compId is checked, so it still plays when the
                // branch then throws for a missing compId.
                compDetailsBinding.tncButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                Bundle bundle = new Bundle();
                String compId = activity.compId;
                if (compId != null) {
                    bundle.putString("comp_id", compId);
                    activity.analytics.logEvent("Comp_TnC_Viewed", bundle);
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", activity.getString(R.string.tnc));
                    CompetitionData competitionData = activity.competitionData;
                    // competitionData must be loaded by now; a null value throws
                    // NullPointerException here instead of opening the page.
                    Intrinsics.checkNotNull(competitionData);
                    intent.putExtra("url", competitionData.getTermsURL());
                    startActivity(activity, intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("compId");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An unregistered user gets neither animation nor toast, so the click has no
                // effect.
                if (activity.isRegistered) {
                    CompDetailsBinding compDetailsBinding2 = activity.binding;
                    if (compDetailsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    compDetailsBinding2.playPhase4Button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    CompetitionData competitionData2 = activity.competitionData;
                    // The URL is read through null-safe steps, so a missing competitionData,
                    // quizURLs or phase 4 entry just leaves it null.
                    String phase4Url = null;
                    if (competitionData2 != null) {
                        PhaseURLs quizURLs = competitionData2.getQuizURLs();
                        if (quizURLs != null) {
                            phase4Url = quizURLs.getPhase4();
                        }
                    }
                    // Both a phase 4 URL and a network connection are needed; if either is missing
                    // the internet toast below appears, including when only the URL is absent.
                    if (phase4Url != null && QuizUtilsKt.isNetworkAvailable(activity)) {
                        Bundle bundle2 = new Bundle();
                        String compId2 = activity.compId;
                        if (compId2 != null) {
                            bundle2.putString("comp_id", compId2);
                            bundle2.putString("phase", "Phase 4");
                            activity.analytics.logEvent("comp_play", bundle2);
                            // The URL is read again, this time asserting each step is non-null,
                            // which holds because the check above has just passed.
                            CompetitionData competitionData3 = activity.competitionData;
                            Intrinsics.checkNotNull(competitionData3);
                            PhaseURLs quizURLs2 = competitionData3.getQuizURLs();
                            Intrinsics.checkNotNull(quizURLs2);
                            String phase4 = quizURLs2.getPhase4();
                            Intrinsics.checkNotNull(phase4);
                            activity.startQuiz(4, phase4);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("compId");
                        throw null;
                    }
                    String string = activity.getString(R.string.internet_msg);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_msg)");
                    // 0 is Toast.LENGTH_SHORT.
                    QuizUtilsKt.showToast(activity, 0, string);
                    return;
                }
                return;
        }
    }

    // Starts the activity unless no intent is given.
    public static void startActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no intent is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
