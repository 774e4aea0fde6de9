/*
 * Handles a tap on one answer option of the current question in OptionAdapter. It marks the tapped
 * option, tells the adapter's listener whether the answer was right, plays a sound and updates a
 * run counter. A wrong tap also reveals every correct option. The adapter's enabled flag is
 * cleared on the first tap, so later taps are ignored until that flag is set true again.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.welvilia.quiz.spelling.QuizOption;
import com.welvilia.quiz.spelling.R;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class QuizOptionClickListener implements View.OnClickListener {
    public final OptionAdapter adapter;
    /**
     * Index of this option within the current question's options, also used as the adapter
     * position to refresh.
     */
    public final int position;

    public QuizOptionClickListener(OptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.enabled) {
            // Disabling before any other work means a second tap on any option of this adapter
            // does nothing.
            adapter.enabled = false;
            if (adapter.questions.get(adapter.questionIndex).getOptions().get(position).isAnswer) {
                // Status 1 is the value given to correct options, both here and when they are
                // revealed after a wrong tap.
                adapter.questions.get(adapter.questionIndex).getOptions().get(position).setStatus(1);
                adapter.notifyItemChanged(position);
                OptionAdapter.OnChoiceListener choice = adapter.listener;
                if (choice != null) {
                    choice.onChoice(true);
                }

                // Each correct answer in a row plays the next success sound
                Context context = adapter.context;
                // selectedIndex counts correct answers in a row: with 2 before this tap the sound
                // is success3 and the count becomes 3, and from 10 upward the default picks
                // success1 while the count keeps growing.
                int index = adapter.selectedIndex;
                int sound = R.raw.success1;
                switch(index) {
                    case 0:
                        sound = R.raw.success1;
                        break;
                    case 1:
                        sound = R.raw.success2;
                        break;
                    case 2:
                        sound = R.raw.success3;
                        break;
                    case 3:
                        sound = R.raw.success4;
                        break;
                    case 4:
                        sound = R.raw.success5;
                        break;
                    case 5:
                        sound = R.raw.success6;
                        break;
                    case 6:
                        sound = R.raw.success7;
                        break;
                    case 7:
                        sound = R.raw.success8;
                        break;
                    case 8:
                        sound = R.raw.success9;
                        break;
                    case 9:
                        sound = R.raw.success10;
                        break;
                    default:
                        sound = R.raw.success1;
                        break;
                }

                QuizUtilsKt.playSound(context, sound);
                adapter.selectedIndex = adapter.selectedIndex + 1;
            } else {
                // Status 2 marks only the tapped wrong option.
                adapter.questions.get(adapter.questionIndex).getOptions().get(position).setStatus(2);
                adapter.notifyItemChanged(position);
                Iterator<QuizOption> iterator = adapter.questions.get(adapter.questionIndex).getOptions().iterator();
                int nextIndex = 0;

                // Reveal the correct answers
                while(iterator.hasNext()) {
                    QuizOption option = iterator.next();
                    int optionIndex = nextIndex++;
                    // The counter goes negative only after overflowing past Integer.MAX_VALUE, and
                    // that is when the Kotlin helper throws.
                    if (optionIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    if (option.isAnswer) {
                        option.setStatus(1);
                        adapter.notifyItemChanged(optionIndex);
                    }
                }

                OptionAdapter.OnChoiceListener choice = adapter.listener;
                if (choice != null) {
                    choice.onChoice(false);
                }

                QuizUtilsKt.playSound(adapter.context, R.raw.wrong);
                // A wrong answer resets the streak, so the next correct one plays success1 again.
                adapter.selectedIndex = 0;
            }
        }
    }
}
