/*
 * Handles buttons of the competition calendar screen, picked by action. Action 0 closes the
 * no-ticket card, and action 1 animates the no button and then closes the participation card. Any
 * other action is the play button, which acts only for a signed-in user with retryState above 0.
 * With retryState 1 it starts the quiz for the selected calendar day if a quiz exists for that day
 * and the network is available. With retryState 2 it offers a retry card whose yes button gives
 * the extra ticket price, phase and quiz URL to RetryClickListener. The selected day number is
 * used as a 1-based index into the competition's quiz URL list.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.NoTicketCardBinding;
import app.ui.binding.PartCardBinding;

import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.CompetitionData;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompDetailsCardListener implements View.OnClickListener {
  public final int action;
  public final CompDetailsNewActivity activity;

  public CompDetailsCardListener(CompDetailsNewActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        NoTicketCardBinding noTicketCardBinding = activity.noTicketCardBinding;
        if (noTicketCardBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("noTicketCardBinding");
          throw null;
        }
        CardView cardView = noTicketCardBinding.noTicketCard;
        Intrinsics.checkNotNullExpressionValue(cardView, "noTicketCardBinding.noTicketCard");
        // Unlike case 1, no press animation is played before the no-ticket card is dismissed.
        activity.dismissCard(cardView, 2, true);
        return;
      }
      case 1: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PartCardBinding partCardBinding = activity.partCardBinding;
        if (partCardBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
          throw null;
        }
        partCardBinding.noButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
        PartCardBinding partCardBinding2 = activity.partCardBinding;
        if (partCardBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
          throw null;
        }
        CardView cardView = partCardBinding2.partCard;
        Intrinsics.checkNotNullExpressionValue(cardView, "partCardBinding.partCard");
        activity.dismissCard(cardView, 1, true);
        return;
      }
      default: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // If signedIn is false or retryState is 0 or below, the tap does nothing, not even the
        // press animation.
        if (activity.signedIn && activity.retryState > 0) {
            CalendarScreenBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.compPlay.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
            CalendarScreenBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // getSelectedDate returns null when no day is selected. In that case day stays null
            // and leads to the not_available toast.
            com.prolificinteractive.materialcalendarview.CalendarDay selectedDate = binding2.calendarView.getSelectedDate();
            Integer day = null;
            if (selectedDate != null) {
                day = Integer.valueOf(selectedDate.getDay());
            }
            // retryState values above 2 pass the guard but match neither branch, so only the press
            // animation runs.
            int retryState = activity.retryState;
            if (retryState == 1) {
                if (day != null) {
                    CompetitionData competitionData = activity.competitionData;
                    List<String> quizURLList;
                    Integer quizCount;
                    // quizCount is null when the competition data or its URL list is missing, and
                    // checkNotNull then throws NullPointerException.
                    if (competitionData != null && (quizURLList = competitionData.getQuizURLList()) != null) {
                        quizCount = quizURLList.size();
                    } else {
                        quizCount = null;
                    }
                    Intrinsics.checkNotNull(quizCount);
                    // Example: with 5 quiz URLs, day 5 passes and reads index 4, while day 6 fails
                    // and falls through to the not_available toast.
                    if (quizCount.intValue() >= day.intValue()) {
                        CompetitionData competitionData2 = activity.competitionData;
                        List<String> quizURLList2;
                        String quizUrl;
                        if (competitionData2 != null && (quizURLList2 = competitionData2.getQuizURLList()) != null) {
                            quizUrl = quizURLList2.get(day.intValue() - 1);
                        } else {
                            quizUrl = null;
                        }
                        // A null entry in the list takes the same branch as having no network, so
                        // both show internet_msg.
                        if (quizUrl != null && QuizUtilsKt.isNetworkAvailable(activity)) {
                            Bundle bundle = new Bundle();
                            // A null compId throws before anything is logged or started. Otherwise
                            // the comp_play event records the competition id and the day as its
                            // phase.
                            String compId = activity.compId;
                            if (compId != null) {
                                bundle.putString("comp_id", compId);
                                bundle.putString("phase", day.toString());
                                activity.analytics.logEvent("comp_play", bundle);
                                int phase = day.intValue();
                                CompetitionData competitionData3 = activity.competitionData;
                                Intrinsics.checkNotNull(competitionData3);
                                List<String> quizURLList3 = competitionData3.getQuizURLList();
                                Intrinsics.checkNotNull(quizURLList3);
                                // The URL is read again from the list at the same index, so the
                                // quiz started is the entry checked above.
                                activity.startQuiz(phase, quizURLList3.get(day.intValue() - 1));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("compId");
                            throw null;
                        }
                        String string = activity.getString(R.string.internet_msg);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_msg)");
                        QuizUtilsKt.showToast(activity, Toast.LENGTH_SHORT, string);
                        return;
                    }
                }
                // Reached when no day is selected or the day is beyond the number of quizzes.
                String string = activity.getString(R.string.not_available);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.not_available)");
                QuizUtilsKt.showToast(activity, Toast.LENGTH_SHORT, string);
            } else if (retryState == 2) {
                // As on the play path, a day beyond the number of quizzes is not available.
                if (day == null || day.intValue() > activity.competitionData.getQuizURLList().size()) {
                    String string = activity.getString(R.string.not_available);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.not_available)");
                    QuizUtilsKt.showToast(activity, Toast.LENGTH_SHORT, string);
                    return;
                }
                int phase = day.intValue();
                CompetitionData competitionData = activity.competitionData;
                Intrinsics.checkNotNull(competitionData);
                List<String> quizURLList = competitionData.getQuizURLList();
                Intrinsics.checkNotNull(quizURLList);
                // Example: day 3 reads index 2, the third URL.
                String quizUrl = quizURLList.get(day.intValue() - 1);
                CompetitionData competitionData2 = activity.competitionData;
                Intrinsics.checkNotNull(competitionData2);
                // The extra ticket count must be set, or checkNotNull throws NullPointerException
                // before any card appears.
                Integer extraTicket = competitionData2.getExtraTicket();
                Intrinsics.checkNotNull(extraTicket);
                int extraTicketCount = extraTicket.intValue();
                // Like the other cards, setup runs once while retryCardShown is true, and the stub
                // is inflated only when no binding is cached.
                if (!activity.retryCardShown) {
                    if (activity.retryCardBinding == null) {
                        CalendarScreenBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The retry card is bound with PartCardBinding, so its views share the
                        // participation card's names: messageText, partCard and the three buttons.
                        activity.retryCardBinding = PartCardBinding.bind(binding3.retryCardStub.inflate());
                    }
                    activity.retryCardShown = true;
                    PartCardBinding retryCardBinding = activity.retryCardBinding;
                    if (retryCardBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                        throw null;
                    }
                    // The comp_retry_msg format string receives the extra ticket count.
                    retryCardBinding.messageText.setText(activity.getString(R.string.comp_retry_msg, Integer.valueOf(extraTicketCount)));
                    CalendarScreenBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.darkBG.setVisibility(View.VISIBLE);
                    PartCardBinding retryCardBinding2 = activity.retryCardBinding;
                    if (retryCardBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                        throw null;
                    }
                    retryCardBinding2.partCard.setVisibility(View.VISIBLE);
                    PartCardBinding retryCardBinding3 = activity.retryCardBinding;
                    if (retryCardBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                        throw null;
                    }
                    retryCardBinding3.partCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                    PartCardBinding retryCardBinding4 = activity.retryCardBinding;
                    if (retryCardBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                        throw null;
                    }
                    retryCardBinding4.noButton.setOnClickListener(new NavigationClickListener(activity, 1));
                    PartCardBinding retryCardBinding5 = activity.retryCardBinding;
                    if (retryCardBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                        throw null;
                    }
                    // The yes listener captures the price, phase and URL computed for this tap, so
                    // a later day change does not affect it.
                    retryCardBinding5.yesButton.setOnClickListener(new RetryClickListener(extraTicketCount, phase, activity, quizUrl));
                    PartCardBinding retryCardBinding6 = activity.retryCardBinding;
                    if (retryCardBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                        throw null;
                    }
                    retryCardBinding6.closeButton.setOnClickListener(new RetryContactTermsClickListener(activity, 0));
                }
            }
        }
        return;
      }
    }
  }
}
