/*
 * Handles taps on the competition details screen, with kind choosing the action. Kinds 0, 1 and 2
 * animate the sign-in, retry and participation cards out through the activity, 3 opens the phase-3
 * retry card, and any other value starts the phase-1 quiz. Every branch reads the activity's
 * fields at tap time, so one listener stays valid as that state changes. The two phase branches
 * act only for a registered user, and phase 3 also needs phase3Open. Each plays the press
 * animation, then needs both a quiz URL and a network connection to go on; otherwise it shows the
 * internet message.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.CompetitionData;
import com.welvilia.quiz.spelling.PhaseURLs;
import com.welvilia.quiz.spelling.R;

import app.ui.binding.CompDetailsBinding;
import app.ui.binding.PartCardBinding;
import app.ui.binding.SignInCardBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CompDetailsClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0 to 3 all take the phase-1 path.
     */
    public final int kind;
    public final CompDetailsActivity activity;

    public CompDetailsClickListener2(CompDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CompDetailsActivity activity;
        SignInCardBinding signInCardBinding;
        CardView signInCard;
        PartCardBinding partBinding;
        CardView card;
        PartCardBinding partCardBinding;
        Bundle bundle;
        CompetitionData compData;
        PhaseURLs quizURLs;
        String phase3;
        String phase1;

        switch (kind) {
            case 0:
                activity = this.activity;
                signInCardBinding = activity.signInCardBinding;
                // The binding is late-initialised: when it is unset the helper throws
                // UninitializedPropertyAccessException, so the following throw null is never
                // reached and only ends the branch.
                if (signInCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
                    throw null;
                }

                signInCard = signInCardBinding.signInCard;
                // The number passed with each card (3 here, 5 and 1 below) goes to animateCardOut
                // unchanged; its effect lies in that method.
                activity.animateCardOut(signInCard, 3, true);
                return;
            case 1:
                activity = this.activity;
                partBinding = activity.retryCardBinding;
                if (partBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                    throw null;
                }

                card = partBinding.partCard;
                activity.animateCardOut(card, 5, true);
                return;
            case 2:
                activity = this.activity;
                partCardBinding = activity.partCardBinding;
                if (partCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                    throw null;
                }

                card = partCardBinding.partCard;
                activity.animateCardOut(card, 1, true);
                return;
            case 3:
                activity = this.activity;
                // An unregistered user or a closed phase 3 makes the tap a no-op, with no
                // animation and no message.
                if (activity.isRegistered && activity.phase3Open) {
                    CompDetailsBinding detailsBinding = activity.binding;
                    if (detailsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    Animation animation2 = AnimationUtils.loadAnimation(activity, R.anim.press);
                    detailsBinding.cardB.startAnimation(animation2);
                    // Null-safe walk down competitionData, quizURLs and phase3; a null at any step
                    // leaves phase3 null.
                    compData = activity.competitionData;
                    if (compData != null) {
                        quizURLs = compData.getQuizURLs();
                        if (quizURLs != null) {
                            phase3 = quizURLs.getPhase3();
                        } else {
                            phase3 = null;
                        }
                    } else {
                        phase3 = null;
                    }

                    // A missing URL and a missing connection both fall through to the same
                    // internet message below.
                    if (phase3 != null) {
                        if (QuizUtilsKt.isNetworkAvailable(activity)) {
                            compData = activity.competitionData;
                            // The chain is read again with non-null checks, which pass because the
                            // same fields were just found non-null; extraTicket was not checked
                            // before, so a null one throws NullPointerException at its own check.
                            Intrinsics.checkNotNull(compData);
                            quizURLs = compData.getQuizURLs();
                            Intrinsics.checkNotNull(quizURLs);
                            phase3 = quizURLs.getPhase3();
                            Intrinsics.checkNotNull(phase3);
                            compData = activity.competitionData;
                            Intrinsics.checkNotNull(compData);
                            Integer extraTicket = compData.getExtraTicket();
                            Intrinsics.checkNotNull(extraTicket);
                            // showRetryCard receives phase 3, the extra ticket value and the URL;
                            // unlike the phase-1 path, this branch does not call startQuiz itself.
                            CompDetailsActivity.showRetryCard(3, extraTicket, activity, phase3);
                            return;
                        }
                    }

                    String internetMessage = activity.getString(R.string.internet_msg);
                    // The second argument 0 equals Toast.LENGTH_SHORT, the duration
                    // LogResultListener passes by name.
                    QuizUtilsKt.showToast(activity, 0, internetMessage);
                    return;
                }

                return;
            default:
                activity = this.activity;
                // Phase 1 needs only registration, with no open flag; an unregistered user gets no
                // response at all.
                if (activity.isRegistered) {
                    CompDetailsBinding detailsBinding = activity.binding;
                    if (detailsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    Animation animation3 = AnimationUtils.loadAnimation(activity, R.anim.press);
                    detailsBinding.cardM.startAnimation(animation3);
                    compData = activity.competitionData;
                    if (compData != null) {
                        quizURLs = compData.getQuizURLs();
                        if (quizURLs != null) {
                            phase1 = quizURLs.getPhase1();
                        } else {
                            phase1 = null;
                        }
                    } else {
                        phase1 = null;
                    }

                    if (phase1 != null) {
                        if (QuizUtilsKt.isNetworkAvailable(activity)) {
                            // The analytics event is logged only after the URL and network checks
                            // pass, so failed taps are not counted as plays.
                            bundle = new Bundle();
                            String compId = activity.compId;
                            if (compId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("compId");
                                throw null;
                            }

                            bundle.putString("comp_id", compId);
                            bundle.putString("phase", "Phase 1");
                            activity.analytics.logEvent("comp_play", bundle);
                            compData = activity.competitionData;
                            Intrinsics.checkNotNull(compData);
                            quizURLs = compData.getQuizURLs();
                            Intrinsics.checkNotNull(quizURLs);
                            phase1 = quizURLs.getPhase1();
                            Intrinsics.checkNotNull(phase1);
                            // startQuiz gets phase number 1 and the phase-1 URL that was confirmed
                            // non-null above.
                            activity.startQuiz(1, phase1);
                            return;
                        }
                    }

                    String internetMessage = activity.getString(R.string.internet_msg);
                    QuizUtilsKt.showToast(activity, 0, internetMessage);
                    return;
                }
        }
    }
}
