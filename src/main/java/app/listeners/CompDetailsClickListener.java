/*
 * Handles taps on the competition details screen: opening the shop, returning to sign-in with a
 * flag set, leaving the no-ticket card for the shop, saving a contact entry, and opening phase 4
 * or phase 2. Every branch acts on one CompDetailsActivity. It reads that activity's bindings,
 * registration flags and competition data directly, and calls its methods to animate cards out,
 * show a retry card or start a quiz. Actions 0 to 4 have their own branches; any other number
 * falls to the default branch, which handles phase 2.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.CompetitionData;
import com.welvilia.quiz.spelling.PhaseURLs;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.welvilia.quiz.spelling.SignInActivity;
import com.safedk.android.utils.Logger;

import app.ui.binding.CompDetailsBinding;
import app.ui.binding.NoTicketCardBinding;
import app.ui.binding.ContactCardBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CompDetailsClickListener implements View.OnClickListener {
    /**
     * Chooses the branch. Values outside 0 to 4 are not rejected; they take the phase 2 branch.
     */
    public final int action;
    /**
     * Typed as the details screen, so the branches use its fields without a cast.
     */
    public final CompDetailsActivity activity;

    public CompDetailsClickListener(CompDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The tapped view is never read; the outcome depends only on the action number and the
     * activity's state.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 0 opens the shop with no other state change.
                Intent intent = new Intent(activity, ShopActivity.class);
                startActivitySafely(activity, intent);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 1 returns to the sign-in screen.
                Intent intent2 = new Intent(activity, SignInActivity.class);
                // If a sign-in activity is already in the task, the activities above it are
                // finished and the existing one receives this intent.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Carries true under the key launchProfileCard, which must match the key the
                // receiving screen reads.
                intent2.putExtra("launchProfileCard", true);
                startActivitySafely(activity, intent2);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 2 needs the no-ticket card to have been inflated; otherwise it throws
                // before anything else happens.
                NoTicketCardBinding noTicketCardBinding = activity.noTicketCardBinding;
                if (noTicketCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("noTicketCardBinding");
                    throw null;
                }
                CardView cardView = noTicketCardBinding.noTicketCard;
                Intrinsics.checkNotNullExpressionValue(cardView, "noTicketCardBinding.noTicketCard");
                // The card animation is started, and the shop then opens at once without waiting
                // for it to finish.
                activity.animateCardOut(cardView, 2, true);
                startActivitySafely(activity, new Intent(activity, ShopActivity.class));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ContactCardBinding contactCardBinding = activity.contactCardBinding;
                if (contactCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                    throw null;
                }
                // Action 3 validates the typed contact, then saves it and closes the card.
                contactCardBinding.submitButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                ContactCardBinding contactCardBinding2 = activity.contactCardBinding;
                if (contactCardBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                    throw null;
                }
                // getText may return null, and the check below covers that case.
                CharSequence text = contactCardBinding2.contactEditText.getText();
                // Null, empty or whitespace-only text, for example "   ", shakes the field and
                // stores nothing.
                if ((text != null && !StringsKt.isBlank(text) ? 0 : 1) != 0 || (text != null && text.length() == 0)) {
                    ContactCardBinding contactCardBinding3 = activity.contactCardBinding;
                    if (contactCardBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                        throw null;
                    }
                    contactCardBinding3.contactEditText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                } else if (QuizUtilsKt.isValidContact(text.toString())) {
                    // The keyboard is hidden before the value is stored and the card animates out.
                    QuizUtilsKt.hideKeyboard(activity);
                    SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.pref_file), Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get…g(R.string.pref_file), 0)");
                    // apply stores the value in the background. This is the key the settings
                    // contact card reads to prefill its field.
                    sharedPreferences.edit().putString(activity.getString(R.string.pref_user_contact), text.toString()).apply();
                    // The same text is also sent to the cloud under the field name contactDetail,
                    // after the local copy is written.
                    QuizUtilsKt.updateCloudField(activity, text.toString(), "contactDetail");
                    ContactCardBinding contactCardBinding4 = activity.contactCardBinding;
                    if (contactCardBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                        throw null;
                    }
                    CardView cardView2 = contactCardBinding4.contactCard;
                    Intrinsics.checkNotNullExpressionValue(cardView2, "contactCardBinding.contactCard");
                    // The card is animated out only after a valid entry has been saved.
                    activity.animateCardOut(cardView2, 4, true);
                } else {
                    ContactCardBinding contactCardBinding5 = activity.contactCardBinding;
                    if (contactCardBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                        throw null;
                    }
                    contactCardBinding5.contactEditText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 4 runs only when the user is registered and phase 4 is open. Otherwise
                // the tap does nothing, not even the press animation.
                if (activity.isRegistered && activity.phase4Open) {
                    CompDetailsBinding compDetailsBinding = activity.binding;
                    if (compDetailsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    compDetailsBinding.phase4Button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    CompetitionData competitionData = activity.competitionData;
                    PhaseURLs quizURLs;
                    // The null-safe chain gives null when the competition data, its URL set or the
                    // phase 4 URL is missing, and that null is treated like having no network.
                    String phase4 = (competitionData == null || (quizURLs = competitionData.getQuizURLs()) == null) ? null : quizURLs.getPhase4();
                    // Both a missing URL and a lost connection show the same internet message and
                    // stop the branch.
                    if (phase4 == null || !QuizUtilsKt.isNetworkAvailable(activity)) {
                        String string = activity.getString(R.string.internet_msg);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_msg)");
                        QuizUtilsKt.showToast(activity, 0, string);
                        return;
                    }
                    CompetitionData competitionData2 = activity.competitionData;
                    Intrinsics.checkNotNull(competitionData2);
                    PhaseURLs quizURLs2 = competitionData2.getQuizURLs();
                    Intrinsics.checkNotNull(quizURLs2);
                    String phase42 = quizURLs2.getPhase4();
                    Intrinsics.checkNotNull(phase42);
                    CompetitionData competitionData3 = activity.competitionData;
                    Intrinsics.checkNotNull(competitionData3);
                    // extraTicket was not checked above, so it must be present. A null value
                    // throws NullPointerException here instead of showing the retry card.
                    Integer extraTicket = competitionData3.getExtraTicket();
                    Intrinsics.checkNotNull(extraTicket);
                    // The phase number, extra ticket value, activity and URL go to showRetryCard.
                    // No quiz is started directly from this branch.
                    CompDetailsActivity.showRetryCard(4, extraTicket, activity, phase42);
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The default branch handles phase 2. Unlike phase 4, it requires only
                // registration, with no phase-open flag.
                if (activity.isRegistered) {
                    CompDetailsBinding compDetailsBinding2 = activity.binding;
                    if (compDetailsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    compDetailsBinding2.phase2Button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    CompetitionData competitionData4 = activity.competitionData;
                    PhaseURLs quizURLs;
                    String phase2 = (competitionData4 == null || (quizURLs = competitionData4.getQuizURLs()) == null) ? null : quizURLs.getPhase2();
                    // The quiz starts only when the phase 2 URL exists and the network is
                    // available; either failure falls through to the toast below.
                    if (!(phase2 == null || !QuizUtilsKt.isNetworkAvailable(activity))) {
                        Bundle bundle = new Bundle();
                        // compId must be set by this point, or the branch throws before logging
                        // the event or starting the quiz.
                        String str = activity.compId;
                        if (str == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("compId");
                            throw null;
                        }
                        bundle.putString("comp_id", str);
                        bundle.putString("phase", "Phase 2");
                        // The event is logged before the quiz starts, so it records every tap that
                        // passes the checks.
                        activity.analytics.logEvent("comp_play", bundle);
                        CompetitionData competitionData5 = activity.competitionData;
                        Intrinsics.checkNotNull(competitionData5);
                        PhaseURLs quizURLs3 = competitionData5.getQuizURLs();
                        Intrinsics.checkNotNull(quizURLs3);
                        String phase22 = quizURLs3.getPhase2();
                        Intrinsics.checkNotNull(phase22);
                        // Starts the quiz with phase number 2 and the URL read above.
                        activity.startQuiz(2, phase22);
                        return;
                    }
                    String string2 = activity.getString(R.string.internet_msg);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.internet_msg)");
                    QuizUtilsKt.showToast(activity, 0, string2);
                    return;
                }
                return;
            }
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line is written even when the intent is null and nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // startActivity throws ActivityNotFoundException when no activity matches the intent, and
        // no branch here catches it.
        context.startActivity(intent);
    }
}
