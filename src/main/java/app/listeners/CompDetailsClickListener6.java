/*
 * Handles two buttons on the competition details screen, chosen by mode: mode 0 starts phase 2 of
 * the quiz, and any other mode opens the competition leaderboard. Both play the press animation on
 * their button first and read state from the shared activity, such as its binding, load flags,
 * competitionData and compId. Activities are launched through safedkStartActivity, which logs the
 * call before starting.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.CompetitionData;
import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.PhaseURLs;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

import java.util.Objects;

import app.ui.binding.CompDetailsBinding;

public final class CompDetailsClickListener6 implements View.OnClickListener {

    public final int mode;
    public final CompDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Taps made before data has loaded, or while phase 2 is disabled, do nothing at
                // all, not even the animation.
                if (activity.dataLoaded && activity.phase2Enabled) {
                    CompDetailsBinding binding = activity.binding;
                    binding.phase2Button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // Walks competition, quiz URLs and phase 2 URL with null checks, so any
                    // missing piece leads to the toast branch instead of an exception.
                    String phase2Url = null;
                    CompetitionData competition = activity.competitionData;
                    if (competition != null) {
                        PhaseURLs quizURLs = competition.getQuizURLs();
                        if (quizURLs != null) {
                            phase2Url = quizURLs.getPhase2();
                        }
                    }
                    if (phase2Url != null && AppUtils.isNetworkAvailable(activity)) {
                        // Reads the same chain again for the launch; the checks above have already
                        // shown the URL parts to be non-null.
                        PhaseURLs quizURLs = Objects.requireNonNull(Objects.requireNonNull(activity.competitionData).getQuizURLs());
                        String phase2 = Objects.requireNonNull(quizURLs.getPhase2());
                        Integer extraTicket = Objects.requireNonNull(Objects.requireNonNull(activity.competitionData).getExtraTicket());
                        CompDetailsActivity.startQuiz(2, extraTicket, activity, phase2);
                    } else {
                        // The same internet message is shown whether the phase 2 URL is missing or
                        // the network is unavailable.
                        String message = activity.getString(R.string.internet_msg);
                        AppUtils.showToast(activity, 0, message);
                    }
                }
                return;
            }
            default: {
                CompDetailsBinding binding = activity.binding;
                binding.leaderboardButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                Intent intent = new Intent(activity, LeaderboardActivity.class);
                // Passes the competition id, status 1 and type "comp" as extras for the
                // leaderboard screen.
                intent.putExtra("compId", activity.compId);
                intent.putExtra("status", 1);
                intent.putExtra("type", "comp");
                safedkStartActivity(activity, intent);
                return;
            }
        }
    }

    public CompDetailsClickListener6(CompDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Starts the activity, logging the call for SafeDK.
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // The log line is written even when the intent is null; a null intent then returns without
        // starting anything.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
