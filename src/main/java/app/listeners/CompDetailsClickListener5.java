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

/**
 * Click handler for the competition details screen. Index 0 dismisses the no-ticket card, 1 opens
 * the terms page, and any other value starts the phase 4 quiz.
 */
public final class CompDetailsClickListener5 implements View.OnClickListener {
    public final CompDetailsActivity activity;
    public final int index;

    public CompDetailsClickListener5(CompDetailsActivity compDetailsActivity, int i) {
        this.index = i;
        this.activity = compDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CompDetailsActivity compDetailsActivity = this.activity;
                Intrinsics.checkNotNullParameter(compDetailsActivity, "this$0");
                NoTicketCardBinding noTicketCardBinding = compDetailsActivity.noTicketCardBinding;
                if (noTicketCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("noTicketCardBinding");
                    throw null;
                }
                CardView noTicketCard = noTicketCardBinding.noTicketCard;
                Intrinsics.checkNotNullExpressionValue(noTicketCard, "noTicketCardBinding.noTicketCard");
                compDetailsActivity.animateCardOut(noTicketCard, 2, true);
                return;
            case 1:
                CompDetailsActivity compDetailsActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(compDetailsActivity2, "this$0");
                CompDetailsBinding compDetailsBinding = compDetailsActivity2.binding;
                if (compDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                compDetailsBinding.tncButton.startAnimation(AnimationUtils.loadAnimation(compDetailsActivity2, R.anim.press));
                Bundle bundle = new Bundle();
                String compId = compDetailsActivity2.compId;
                // compId must be set before the terms open. If it is null, the click throws after
                // the press animation has started, and no event is logged.
                if (compId != null) {
                    bundle.putString("comp_id", compId);
                    // The view is logged to analytics before the page is opened.
                    compDetailsActivity2.analytics.logEvent("Comp_TnC_Viewed", bundle);
                    Intent intent = new Intent(compDetailsActivity2, WebViewActivity.class);
                    intent.putExtra("title", compDetailsActivity2.getString(R.string.tnc));
                    CompetitionData competitionData = compDetailsActivity2.competitionData;
                    // competitionData must already be loaded here; checkNotNull throws if it is
                    // not.
                    Intrinsics.checkNotNull(competitionData);
                    intent.putExtra("url", competitionData.getTermsURL());
                    startActivity(compDetailsActivity2, intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("compId");
                throw null;
            default:
                CompDetailsActivity compDetailsActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(compDetailsActivity3, "this$0");
                // An unregistered user gets no response at all, not even the press animation.
                if (compDetailsActivity3.isRegistered) {
                    CompDetailsBinding compDetailsBinding2 = compDetailsActivity3.binding;
                    if (compDetailsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    compDetailsBinding2.playPhase4Button.startAnimation(AnimationUtils.loadAnimation(compDetailsActivity3, R.anim.press));
                    CompetitionData competitionData2 = compDetailsActivity3.competitionData;
                    // If competitionData, its quiz URLs or the phase 4 URL is missing, phase4Url
                    // stays null.
                    String phase4Url = null;
                    if (competitionData2 != null) {
                        PhaseURLs quizURLs = competitionData2.getQuizURLs();
                        if (quizURLs != null) {
                            phase4Url = quizURLs.getPhase4();
                        }
                    }
                    // A missing URL and a missing network both lead to the same internet toast.
                    if (phase4Url != null && QuizUtilsKt.isNetworkAvailable(compDetailsActivity3)) {
                        Bundle bundle2 = new Bundle();
                        String compId2 = compDetailsActivity3.compId;
                        if (compId2 != null) {
                            bundle2.putString("comp_id", compId2);
                            bundle2.putString("phase", "Phase 4");
                            compDetailsActivity3.analytics.logEvent("comp_play", bundle2);
                            // The URL is read a second time, and these checks assert what the null
                            // test above found.
                            CompetitionData competitionData3 = compDetailsActivity3.competitionData;
                            Intrinsics.checkNotNull(competitionData3);
                            PhaseURLs quizURLs2 = competitionData3.getQuizURLs();
                            Intrinsics.checkNotNull(quizURLs2);
                            String phase4 = quizURLs2.getPhase4();
                            Intrinsics.checkNotNull(phase4);
                            compDetailsActivity3.startQuiz(4, phase4);
                            return;
                        }
                        // A null compId throws even after the URL and network checks have passed.
                        Intrinsics.throwUninitializedPropertyAccessException("compId");
                        throw null;
                    }
                    String string = compDetailsActivity3.getString(R.string.internet_msg);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_msg)");
                    QuizUtilsKt.showToast(compDetailsActivity3, 0, string);
                    return;
                }
                return;
        }
    }

    // Starts the activity unless no intent is given.
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
