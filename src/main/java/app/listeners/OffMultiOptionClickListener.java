/*
 * Judges a tap on one answer option in a two-player offline quiz; each listener is bound to one
 * player, one option card with its text, and that option's index in the activity's shown options.
 * A tap counts only while the tapping player's flag is set: isRoundActive for player 1 and
 * isTimerRunning for player 2. A right answer closes the round for both players, scores the
 * tapper, plays a success sound chosen by roundCount and posts OffMultiQuizTaskRunnable with code
 * 1 after one second. A wrong answer locks out only the tapper and posts the same runnable once
 * both are out. All state it changes lives on the activity and is shared by every option listener.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import app.ui.binding.OffMultiQuizBinding;

import com.welvilia.quiz.spelling.OffMultiQuizActivity;
import com.welvilia.quiz.spelling.Question;
import com.welvilia.quiz.spelling.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OffMultiOptionClickListener implements View.OnClickListener {
    /**
     * Expected to be 1 or 2. Any value other than 1 takes player 2's paths below, but only the
     * value 2 is gated by isTimerRunning, so a value such as 3 would always pass the check.
     */
    public final int player;
    public final OffMultiQuizActivity activity;
    public final CardView card;
    /**
     * Index into activity.shownOptions(); it must lie within that list or the lookup throws
     * IndexOutOfBoundsException.
     */
    public final int optionIndex;
    public final TextView optionText;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(card, "$card");
        Intrinsics.checkNotNullParameter(optionText, "$optText");
        // A blocked tap is ignored with no animation or sound. Example: after player 1 misses,
        // isRoundActive is false, so player 1's further taps do nothing while player 2 may still
        // answer.
        if ((player != 1 || activity.isRoundActive) && (player != 2 || activity.isTimerRunning)) {
            card.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
            ArrayList<Question> questions = activity.questions;
            Intrinsics.checkNotNull(questions);
            if (activity.shownOptions().get(optionIndex).isAnswer()) {
                card.setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dtd5, null));
                optionText.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
                activity.isRoundActive = false;
                activity.isTimerRunning = false;
                // The shared timer is cancelled so it cannot also end this already-decided
                // question.
                CountDownTimer timer = activity.answerTimer;
                if (timer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timer");
                    throw null;
                }
                timer.cancel();
                if (player == 1) {
                    activity.dotsP1.get(activity.questionIndex).setImageResource(R.drawable.greendot);
                    activity.dotsP2.get(activity.questionIndex).setImageResource(R.drawable.reddot);
                    // Pre-increment, so the new total is shown: 2 points become 3 and "3" is
                    // displayed.
                    int points = ++activity.pointsP1;
                    OffMultiQuizBinding binding = activity.binding;
                    if (binding != null) {
                        binding.pointTextP1.setText(String.valueOf(points));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    activity.dotsP2.get(activity.questionIndex).setImageResource(R.drawable.greendot);
                    activity.dotsP1.get(activity.questionIndex).setImageResource(R.drawable.reddot);
                    int points = ++activity.pointsP2;
                    OffMultiQuizBinding binding = activity.binding;
                    if (binding != null) {
                        binding.pointTextP2.setText(String.valueOf(points));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // roundCount picks the success sound: 0 keeps success1, 1 gives success2, and so
                // on up to 9 giving success10. Any other value, such as 10, falls back to
                // success1.
                int round = activity.roundCount;
                int raw = R.raw.success1;
                switch (round) {
                    case 1:
                        raw = R.raw.success2;
                        break;
                    case 2:
                        raw = R.raw.success3;
                        break;
                    case 3:
                        raw = R.raw.success4;
                        break;
                    case 4:
                        raw = R.raw.success5;
                        break;
                    case 5:
                        raw = R.raw.success6;
                        break;
                    case 6:
                        raw = R.raw.success7;
                        break;
                    case 7:
                        raw = R.raw.success8;
                        break;
                    case 8:
                        raw = R.raw.success9;
                        break;
                    case 9:
                        raw = R.raw.success10;
                        break;
                }
                QuizUtilsKt.playSound(activity, raw);
                // Raised only after a correct answer, so the next correct answer plays the next
                // sound in the series.
                activity.roundCount++;

                int timeDelay = 1000;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new OffMultiQuizTaskRunnable(activity, 1), timeDelay);
                return;
            }
            card.setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dtd1, null));
            optionText.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
            if (player == 1) {
                activity.isRoundActive = false;
                activity.dotsP1.get(activity.questionIndex).setImageResource(R.drawable.reddot);
            } else {
                activity.isTimerRunning = false;
                activity.dotsP2.get(activity.questionIndex).setImageResource(R.drawable.reddot);
            }
            // The timer is cancelled and the next step scheduled only when both flags are false;
            // if only player 1 has missed, player 2 keeps the round open.
            if (!activity.isRoundActive && !activity.isTimerRunning) {
                CountDownTimer timer = activity.answerTimer;
                if (timer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timer");
                    throw null;
                }
                timer.cancel();
                int timeDelay = 1000;
                new Handler(Looper.getMainLooper()).postDelayed(new OffMultiQuizTaskRunnable(activity, 1), timeDelay);
            }
            QuizUtilsKt.playSound(activity, R.raw.wrong);
        }
    }

    public OffMultiOptionClickListener(int player, OffMultiQuizActivity offMultiQuizActivity, CardView cardView, int optionIndex, TextView textView) {
        this.player = player;
        this.activity = offMultiQuizActivity;
        this.card = cardView;
        this.optionIndex = optionIndex;
        this.optionText = textView;
    }
}
