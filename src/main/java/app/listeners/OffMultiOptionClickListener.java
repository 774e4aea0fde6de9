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
import com.welvilia.quiz.spelling.Option;
import com.welvilia.quiz.spelling.Question;
import com.welvilia.quiz.spelling.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OffMultiOptionClickListener implements View.OnClickListener {
    public final int type;
    public final OffMultiQuizActivity activity;
    public final CardView card;
    public final int optionIndex;
    public final TextView optionText;

    @Override
    public final void onClick(View view) {
        OffMultiQuizActivity offMultiQuizActivity = this.activity;
        CardView cardView = this.card;
        int index = this.optionIndex;
        TextView textView = this.optionText;
        int player = this.type;
        Intrinsics.checkNotNullParameter(offMultiQuizActivity, "this$0");
        Intrinsics.checkNotNullParameter(cardView, "$card");
        Intrinsics.checkNotNullParameter(textView, "$optText");
        if ((player != 1 || offMultiQuizActivity.isRoundActive) && (player != 2 || offMultiQuizActivity.isTimerRunning)) {
            cardView.startAnimation(AnimationUtils.loadAnimation(offMultiQuizActivity, R.anim.press));
            ArrayList questions = offMultiQuizActivity.questions;
            Intrinsics.checkNotNull(questions);
            Object obj = offMultiQuizActivity.shownOptions().get(index);
            if (((Option) obj).isAnswer()) {
                cardView.setCardBackgroundColor(ResourcesCompat.getColor(offMultiQuizActivity.getResources(), R.color.dtd5, null));
                textView.setTextColor(ResourcesCompat.getColor(offMultiQuizActivity.getResources(), R.color.white, null));
                offMultiQuizActivity.isRoundActive = false;
                offMultiQuizActivity.isTimerRunning = false;
                CountDownTimer timer = offMultiQuizActivity.answerTimer;
                if (timer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timer");
                    throw null;
                }
                timer.cancel();
                if (player == 1) {
                    offMultiQuizActivity.dotsP1.get(offMultiQuizActivity.questionIndex).setImageResource(R.drawable.greendot);
                    offMultiQuizActivity.dotsP2.get(offMultiQuizActivity.questionIndex).setImageResource(R.drawable.reddot);
                    int points = ++offMultiQuizActivity.pointsP1;
                    OffMultiQuizBinding scoreTextP1 = offMultiQuizActivity.binding;
                    if (scoreTextP1 != null) {
                        scoreTextP1.pointTextP1.setText(String.valueOf(points));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    offMultiQuizActivity.dotsP2.get(offMultiQuizActivity.questionIndex).setImageResource(R.drawable.greendot);
                    offMultiQuizActivity.dotsP1.get(offMultiQuizActivity.questionIndex).setImageResource(R.drawable.reddot);
                    int points = ++offMultiQuizActivity.pointsP2;
                    OffMultiQuizBinding scoreTextP2 = offMultiQuizActivity.binding;
                    if (scoreTextP2 != null) {
                        scoreTextP2.pointTextP2.setText(String.valueOf(points));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                int round = offMultiQuizActivity.roundCount;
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
                QuizUtilsKt.playSound(offMultiQuizActivity, raw);
                offMultiQuizActivity.roundCount++;

                int timeDelay = 1000;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new OffMultiQuizTaskRunnable(offMultiQuizActivity, 1), timeDelay);
                return;
            }
            cardView.setCardBackgroundColor(ResourcesCompat.getColor(offMultiQuizActivity.getResources(), R.color.dtd1, null));
            textView.setTextColor(ResourcesCompat.getColor(offMultiQuizActivity.getResources(), R.color.white, null));
            if (player == 1) {
                offMultiQuizActivity.isRoundActive = false;
                offMultiQuizActivity.dotsP1.get(offMultiQuizActivity.questionIndex).setImageResource(R.drawable.reddot);
            } else {
                offMultiQuizActivity.isTimerRunning = false;
                offMultiQuizActivity.dotsP2.get(offMultiQuizActivity.questionIndex).setImageResource(R.drawable.reddot);
            }
            if (!offMultiQuizActivity.isRoundActive && !offMultiQuizActivity.isTimerRunning) {
                CountDownTimer timer = offMultiQuizActivity.answerTimer;
                if (timer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timer");
                    throw null;
                }
                timer.cancel();
                int timeDelay = 1000;
                new Handler(Looper.getMainLooper()).postDelayed(new OffMultiQuizTaskRunnable(offMultiQuizActivity, 1), timeDelay);
            }
            QuizUtilsKt.playSound(offMultiQuizActivity, R.raw.wrong);
        }
    }

    public OffMultiOptionClickListener(int type, OffMultiQuizActivity offMultiQuizActivity, CardView cardView, int optionIndex, TextView textView) {
        this.type = type;
        this.activity = offMultiQuizActivity;
        this.card = cardView;
        this.optionIndex = optionIndex;
        this.optionText = textView;
    }
}
