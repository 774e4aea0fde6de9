/*
 * Scores a tap on one answer option of the adapter's current question. While the adapter is
 * enabled, the tap builds the text shown for the result, disables further taps, checks the chosen
 * option and marks options with status 1 (right) or 2 (wrong chosen). It then reports to the
 * adapter's listener, plays a sound and redraws. The US option list is used only when lang is "us"
 * and the question has one; otherwise the default list is used. The adapter's position field works
 * as a streak of right answers, rising on each hit and reset to 0 on a miss.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.welvilia.quiz.spelling.Option;
import com.welvilia.quiz.spelling.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OptionClickListener implements View.OnClickListener {
    public final OptionsAdapter adapter;
    public final String lang;
    public final int position;
    /**
     * word, defi and example are shared references read at tap time, so the values used are
     * whatever the adapter holds then.
     */
    public final Ref.ObjectRef word;
    public final Ref.ObjectRef defi;
    public final Ref.ObjectRef example;

    public OptionClickListener(OptionsAdapter adapter, String lang, int position, Ref.ObjectRef word, Ref.ObjectRef defi, Ref.ObjectRef example) {
        this.adapter = adapter;
        this.lang = lang;
        this.position = position;
        this.word = word;
        this.defi = defi;
        this.example = example;
    }

    @Override
    public final void onClick(View view) {
        String resultText;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(lang, "$lang");
        Intrinsics.checkNotNullParameter(word, "$word");
        Intrinsics.checkNotNullParameter(defi, "$defi");
        Intrinsics.checkNotNullParameter(example, "$example");
        // Taps while isEnabled is false do nothing; it is cleared below before scoring, so a
        // second tap on the same question is ignored.
        if (adapter.isEnabled) {
            String selectedOptionText = "";
            String selectedAnswerText = null;

            if (!"us".equals(lang) || adapter.questions.get(adapter.currentQuestionIndex).getOptionsUS() == null) {
                // Result text starts with the one-based question number, so a currentQuestionIndex
                // of 2 gives "3. ".
                String format = String.format("%d. ", adapter.currentQuestionIndex + 1);
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                resultText = format + adapter.questions.get(adapter.currentQuestionIndex).getOptions().get(position).getOption();
            } else {
                String format2 = String.format("%d. ", adapter.currentQuestionIndex + 1);
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                ArrayList<Option> optionsUS = adapter.questions.get(adapter.currentQuestionIndex).getOptionsUS();
                Intrinsics.checkNotNull(optionsUS);
                resultText = format2 + optionsUS.get(position).getOption();
            }
            // accentColor picks the extra text: 13 to 17 reports the word, and 0 to 8 or 40 to 56
            // reports the definition. Any other value leaves selectedAnswerText null and rebuilds
            // resultText as number, word and option, for example "3. cat - feline".
            if (13 <= adapter.accentColor && adapter.accentColor < 18) {
                selectedAnswerText = (String) word.element;
            } else {
                boolean inDefinitionRange = true;
                if (0 > adapter.accentColor || adapter.accentColor >= 9) {
                    inDefinitionRange = false;
                }
                if (inDefinitionRange || 40 <= adapter.accentColor && adapter.accentColor < 57) {
                    selectedAnswerText = (String) defi.element;
                } else if (!"us".equals(lang) || adapter.questions.get(adapter.currentQuestionIndex).getOptionsUS() == null) {
                    String format3 = String.format("%d. ", adapter.currentQuestionIndex + 1);
                    Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                    resultText = format3 + (String) word.element + " - " + adapter.questions.get(adapter.currentQuestionIndex).getOptions().get(position).getOption();
                } else {
                    String format4 = String.format("%d. ", adapter.currentQuestionIndex + 1);
                    Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
                    ArrayList<Option> optionsUS2 = adapter.questions.get(adapter.currentQuestionIndex).getOptionsUS();
                    Intrinsics.checkNotNull(optionsUS2);
                    resultText = format4 + (String) word.element + " - " + optionsUS2.get(position).getOption();
                }
            }
            adapter.isEnabled = false;
            boolean correct = true;
            // Correctness is the isAnswer flag of the option at this listener's position, in the
            // same list that built the text.
            if (!"us".equals(lang) || adapter.questions.get(adapter.currentQuestionIndex).getOptionsUS() == null) {
                correct = adapter.questions.get(adapter.currentQuestionIndex).getOptions().get(position).isAnswer();
            } else {
                ArrayList<Option> optionsUS3 = adapter.questions.get(adapter.currentQuestionIndex).getOptionsUS();
                Intrinsics.checkNotNull(optionsUS3);
                correct = optionsUS3.get(position).isAnswer();
            }
            if (correct) {
                String logTag = adapter.context.getString(R.string.log_tag);
                Log.d(logTag, "True");
                if (!"us".equals(lang) || adapter.questions.get(adapter.currentQuestionIndex).getOptionsUS() == null) {
                    // Status 1 marks the chosen option right, so the redraw can show it.
                    adapter.questions.get(adapter.currentQuestionIndex).getOptions().get(position).setStatus(1);
                } else {
                    ArrayList<Option> optionsUS4 = adapter.questions.get(adapter.currentQuestionIndex).getOptionsUS();
                    Intrinsics.checkNotNull(optionsUS4);
                    optionsUS4.get(position).setStatus(1);
                }
                OptionsAdapter.OptionSelectionListener optionSelectionListener = adapter.listener;
                if (optionSelectionListener != null) {
                    Object exampleText = example.element;
                    // The second argument is true when there is no example text; word goes in the
                    // fourth slot, where a wrong answer passes the right option's text instead.
                    optionSelectionListener.onResult(true, exampleText == null, resultText, (String) word.element, selectedAnswerText, (String) exampleText);
                }
                Context context = adapter.context;
                // the success sound rises with the streak of right answers
                int sound = R.raw.success1;
                // adapter.position 1 to 9 picks success2 to success10, and 0 or 10 and above keep
                // success1; for example, the third right answer in a row has position 2 and plays
                // success3.
                switch (adapter.position) {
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
                        break;
                }
                QuizUtilsKt.playSound(context, sound);
                adapter.position++;
            } else {

                Log.d(adapter.context.getString(R.string.log_tag), "False");
                if (!"us".equals(lang) || adapter.questions.get(adapter.currentQuestionIndex).getOptionsUS() == null) {
                    // Every option flagged as an answer gets status 1, and selectedOptionText ends
                    // up holding the last one's text; if none is flagged it stays empty.
                    Iterator it2 = adapter.questions.get(adapter.currentQuestionIndex).getOptions().iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (((Option) next).isAnswer()) {
                            Option option = (Option) next;
                            option.setStatus(1);
                            selectedOptionText = option.getOption();
                        }
                    }
                    // Set after the loop, so the chosen wrong option shows status 2 in the redraw.
                    adapter.questions.get(adapter.currentQuestionIndex).getOptions().get(position).setStatus(2);
                } else {
                    ArrayList<Option> answerOptionsUS = adapter.questions.get(adapter.currentQuestionIndex).getOptionsUS();
                    Intrinsics.checkNotNull(answerOptionsUS);
                    Iterator<Option> it = answerOptionsUS.iterator();
                    while (it.hasNext()) {
                        Option option2 = it.next();
                        if (option2.isAnswer()) {
                            option2.setStatus(1);
                            selectedOptionText = option2.getOption();
                        }
                    }
                    ArrayList<Option> optionsUS5 = adapter.questions.get(adapter.currentQuestionIndex).getOptionsUS();
                    Intrinsics.checkNotNull(optionsUS5);
                    optionsUS5.get(position).setStatus(2);
                }
                OptionsAdapter.OptionSelectionListener optionSelectionListener2 = adapter.listener;
                if (optionSelectionListener2 != null) {
                    Object exampleText2 = example.element;
                    optionSelectionListener2.onResult(false, exampleText2 == null, resultText, selectedOptionText, selectedAnswerText, (String) exampleText2);
                }
                QuizUtilsKt.playSound(adapter.context, R.raw.wrong);
                // A miss resets the streak, so the next right answer plays success1 again.
                adapter.position = 0;
            }
            // Redraws all items so the new statuses appear.
            adapter.notifyDataSetChanged();
        }
    }

}
