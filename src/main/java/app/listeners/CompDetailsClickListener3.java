/*
 * Handles clicks on the competition details screen, with the action chosen at construction.
 * Actions 0 and 1 close the retry and participation cards, 2 starts participation, and any other
 * value opens phase 1. Action 2 is a chain of gates. A user not signed in to Firebase gets a
 * sign-in card, and a signed-in user without enough tickets gets the no-ticket card. Otherwise a
 * confirmation card showing the ticket cost appears, and its buttons are wired, one of them to a
 * new instance of this listener with action 1. Cards are inflated from view stubs on first use and
 * guarded by shown flags.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import app.ui.binding.MainScreenBinding;
import app.ui.binding.PartCardBinding;
import app.ui.binding.SignInCardBinding;

import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.CompetitionData;
import com.welvilia.quiz.spelling.PhaseURLs;
import com.welvilia.quiz.spelling.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public final class CompDetailsClickListener3 implements View.OnClickListener {
    /**
     * Values 0 and 1 close cards, 2 starts participation, and anything else is treated as a phase
     * 1 card press.
     */
    public final int action;
    public final CompDetailsActivity activity;

    public CompDetailsClickListener3(CompDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The retry card binding is read again after the animation; both reads must find
                // it set or an uninitialized-property exception is thrown.
                PartCardBinding partCardBinding = activity.retryCardBinding;
                if (partCardBinding != null) {
                    partCardBinding.yesButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    PartCardBinding partCardBinding2 = activity.retryCardBinding;
                    if (partCardBinding2 != null) {
                        CardView partCard = partCardBinding2.partCard;
                        Intrinsics.checkNotNullExpressionValue(partCard, "retryCardBinding.partCard");
                        // The retry ticket listener also closes this card with code 5, passing
                        // true after a paid retry and false when tickets are short; this yes
                        // button passes true.
                        activity.animateCardOut(partCard, 5, true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PartCardBinding partCardBinding3 = activity.partCardBinding;
                if (partCardBinding3 != null) {
                    partCardBinding3.yesButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    PartCardBinding partCardBinding4 = activity.partCardBinding;
                    if (partCardBinding4 != null) {
                        CardView partCard2 = partCardBinding4.partCard;
                        Intrinsics.checkNotNullExpressionValue(partCard2, "partCardBinding.partCard");
                        // Closes the participation card with code 1; action 2 below attaches this
                        // action to that card's yes button.
                        activity.animateCardOut(partCard2, 1, true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainScreenBinding mainScreenBinding = activity.binding;
                if (mainScreenBinding != null) {
                    mainScreenBinding.participateCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // Sign-in is decided only by whether Firebase has a current user with a uid; a
                    // null user or a null uid both count as signed out.
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    if ((currentUser != null ? currentUser.getUid() : null) == null) {
                        // signInCardShown stops a repeat press from showing and rewiring the card
                        // again. It is set here and never cleared in this listener, so a later
                        // press does nothing while it stays true.
                        if (!activity.signInCardShown) {
                            // The stub is inflated only when no binding is stored yet; a ViewStub
                            // can be inflated only once, and later shows reuse the stored binding.
                            if (activity.signInCardBinding == null) {
                                MainScreenBinding mainScreenBinding2 = activity.binding;
                                if (mainScreenBinding2 != null) {
                                    activity.signInCardBinding = SignInCardBinding.bind(mainScreenBinding2.signInStub.inflate());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            activity.signInCardShown = true;
                            SignInCardBinding signInCardBinding = activity.signInCardBinding;
                            if (signInCardBinding != null) {
                                // The message is formatted with the competition title as its only
                                // argument.
                                signInCardBinding.messageText.setText(activity.getString(R.string.sign_in_required, activity.getString(R.string.comp_title)));
                                MainScreenBinding mainScreenBinding3 = activity.binding;
                                if (mainScreenBinding3 != null) {
                                    // The top frame must be visible for the card inside it to appear.
                                    mainScreenBinding3.frameTop.setVisibility(View.VISIBLE);
                                    SignInCardBinding signInCardBinding2 = activity.signInCardBinding;
                                    if (signInCardBinding2 != null) {
                                        signInCardBinding2.card.setVisibility(View.VISIBLE);
                                        SignInCardBinding signInCardBinding3 = activity.signInCardBinding;
                                        if (signInCardBinding3 != null) {
                                            signInCardBinding3.card.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                                            // Logs comp_not_signed_in with no parameters each time
                                            // the card is actually shown, not on repeated presses.
                                            activity.analytics.logEvent("comp_not_signed_in", null);
                                            SignInCardBinding signInCardBinding4 = activity.signInCardBinding;
                                            if (signInCardBinding4 != null) {
                                                // The cancel and sign-in buttons get new listeners
                                                // on each show, replacing any earlier ones.
                                                signInCardBinding4.cancelButton.setOnClickListener(new CompDetailsClickListener2(activity, 0));
                                                SignInCardBinding signInCardBinding5 = activity.signInCardBinding;
                                                if (signInCardBinding5 != null) {
                                                    signInCardBinding5.signInButton.setOnClickListener(new CompDetailsClickListener(activity, 1));
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
                            throw null;
                        }
                        return;
                    }
                    // Signed in: the stored ticket count is compared with the competition's ticket
                    // cost, and competitionData and its ticket must both be non-null or
                    // checkNotNull throws. With 3 tickets and a cost of 5 the no-ticket card
                    // shows; with 5 or more the flow continues.
                    int ticketCount = activity.ticketCount;
                    CompetitionData competitionData = activity.competitionData;
                    Intrinsics.checkNotNull(competitionData);
                    Integer ticket = competitionData.getTicket();
                    Intrinsics.checkNotNull(ticket);
                    if (ticketCount < ticket.intValue()) {
                        activity.showNoTicketCard();
                        return;
                    }
                    CompetitionData competitionData2 = activity.competitionData;
                    Intrinsics.checkNotNull(competitionData2);
                    Integer ticket2 = competitionData2.getTicket();
                    Intrinsics.checkNotNull(ticket2);
                    // The cost is read again into intValue, so the number shown in the message is
                    // the same one passed to the register button's listener.
                    int intValue = ticket2.intValue();
                    // This uses the same pattern as the sign-in card: partCardShown blocks repeat
                    // presses, and the stub is inflated only when no binding is stored.
                    if (!activity.partCardShown) {
                        if (activity.partCardBinding == null) {
                            MainScreenBinding mainScreenBinding4 = activity.binding;
                            if (mainScreenBinding4 != null) {
                                activity.partCardBinding = PartCardBinding.bind(mainScreenBinding4.partCardStub.inflate());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        activity.partCardShown = true;
                        PartCardBinding partCardBinding5 = activity.partCardBinding;
                        if (partCardBinding5 != null) {
                            // are_you_sure is formatted with the title and the cost as text; a
                            // cost of 5 is passed as "5".
                            partCardBinding5.message.setText(activity.getString(R.string.are_you_sure, activity.getString(R.string.comp_title), String.valueOf(intValue)));
                            MainScreenBinding mainScreenBinding5 = activity.binding;
                            if (mainScreenBinding5 != null) {
                                mainScreenBinding5.frameTop.setVisibility(View.VISIBLE);
                                PartCardBinding partCardBinding6 = activity.partCardBinding;
                                if (partCardBinding6 != null) {
                                    partCardBinding6.partCard.setVisibility(View.VISIBLE);
                                    PartCardBinding partCardBinding7 = activity.partCardBinding;
                                    if (partCardBinding7 != null) {
                                        partCardBinding7.partCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                                        PartCardBinding partCardBinding8 = activity.partCardBinding;
                                        if (partCardBinding8 != null) {
                                            // The three buttons are wired here. Yes reuses this
                                            // class with action 1 to close the card, register gets
                                            // the cost, and cancel uses the other listener class
                                            // with action 2.
                                            partCardBinding8.yesButton.setOnClickListener(new CompDetailsClickListener3(activity, 1));
                                            PartCardBinding partCardBinding9 = activity.partCardBinding;
                                            if (partCardBinding9 != null) {
                                                partCardBinding9.registerButton.setOnClickListener(new CompDetailsRegisterClickListener(activity, intValue));
                                                PartCardBinding partCardBinding10 = activity.partCardBinding;
                                                if (partCardBinding10 != null) {
                                                    partCardBinding10.cancelButton.setOnClickListener(new CompDetailsClickListener2(activity, 2));
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Phase 1 opens only for a registered user while phase 1 is open; otherwise the
                // click is ignored with no animation or message.
                if (activity.isRegistered && activity.phase1Open) {
                    MainScreenBinding mainScreenBinding6 = activity.binding;
                    if (mainScreenBinding6 != null) {
                        mainScreenBinding6.phase1Card.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                        CompetitionData competitionData3 = activity.competitionData;
                        PhaseURLs quizURLs = competitionData3 != null ? competitionData3.getQuizURLs() : null;
                        String phase1Url = quizURLs != null ? quizURLs.getPhase1() : null;
                        // A missing phase 1 URL and an unavailable network both lead to the same
                        // internet toast.
                        if (phase1Url == null || !QuizUtilsKt.isNetworkAvailable(activity)) {
                            String string = activity.getString(R.string.internet_msg);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_msg)");
                            QuizUtilsKt.showToast(activity, 0, string);
                            return;
                        }
                        // The chain is read again with non-null checks. The URL checks pass
                        // because phase1Url was just found non-null, but a null extraTicket makes
                        // checkNotNull throw before the phase opens.
                        CompetitionData competitionData4 = activity.competitionData;
                        Intrinsics.checkNotNull(competitionData4);
                        PhaseURLs quizURLs2 = competitionData4.getQuizURLs();
                        Intrinsics.checkNotNull(quizURLs2);
                        String phase1 = quizURLs2.getPhase1();
                        Intrinsics.checkNotNull(phase1);
                        CompetitionData competitionData5 = activity.competitionData;
                        Intrinsics.checkNotNull(competitionData5);
                        Integer extraTicket = competitionData5.getExtraTicket();
                        Intrinsics.checkNotNull(extraTicket);
                        int extraTicketCount = extraTicket.intValue();
                        // The phase number, extra ticket count, activity and URL are passed to the
                        // activity's static openPhase.
                        CompDetailsActivity.openPhase(1, extraTicketCount, activity, phase1);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
