/*
 * Handles a tap on one answer option of the current question held by a QuestionAdapter. It reads
 * the adapter's shared state (questions, questionIndex, quizType, initialized, listener, context)
 * and builds the answer and question texts. It sets option statuses, 1 for the correct option and
 * 2 for a wrong pick, then reports the result to the adapter's listener and plays a success or
 * wrong sound. The US option list is used only when lang is "us" and the question has a non-null
 * US list; otherwise the default list is used.
 */
package app.quiz.ui;

import android.util.Log;
import android.view.View;

import quiz.spelling.util.QuizUtils;

import com.welvilia.quiz.spelling.Option;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AnswerClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final String lang;
    /**
     * index is this option's position in whichever option list is chosen, so it must be in range
     * for that list.
     */
    public final int index;
    /**
     * word, definition and example are shared holders, so onClick reads their element at tap time,
     * not a value fixed when the listener was built.
     */
    public final Ref.ObjectRef<String> word;
    public final Ref.ObjectRef<String> definition;
    public final Ref.ObjectRef<String> example;

    public AnswerClickListener(QuestionAdapter adapter, String lang, int index, Ref.ObjectRef<String> word, Ref.ObjectRef<String> definition, Ref.ObjectRef<String> example) {
        this.adapter = adapter;
        this.lang = lang;
        this.index = index;
        this.word = word;
        this.definition = definition;
        this.example = example;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(lang, "$lang");
        Intrinsics.checkNotNullParameter(word, "$word");
        Intrinsics.checkNotNullParameter(definition, "$defi");
        Intrinsics.checkNotNullParameter(example, "$example");
        // Taps are ignored unless initialized is true; it is cleared below, so only the first tap
        // on a question is handled.
        if (adapter.initialized) {
            String textAnswer = "";
            if ("us".equals(lang) && adapter.questions.get(adapter.questionIndex).getOptionsUS() != null) {
                // Example: questionIndex 0 and option text "cat" give "1. cat".
                textAnswer = String.format("%d. ", adapter.questionIndex + 1) + adapter.questions.get(adapter.questionIndex).getOptionsUS().get(index).getOption();
            } else {
                textAnswer = String.format("%d. ", adapter.questionIndex + 1) + adapter.questions.get(adapter.questionIndex).getOptions().get(index).getOption();
            }
            String textQuestion = null;
            // quizType 13 to 17 uses the word as question text, and 0 to 8 or 40 to 56 uses the
            // definition; any other type leaves textQuestion null and rebuilds the answer with the
            // word in front, e.g. "2. word - option".
            if (13 <= adapter.quizType && adapter.quizType <= 17) {
                textQuestion = word.element;
            } else if ((0 <= adapter.quizType && adapter.quizType <= 8) || (40 <= adapter.quizType && adapter.quizType <= 56)) {
                textQuestion = definition.element;
            } else if ("us".equals(lang) && adapter.questions.get(adapter.questionIndex).getOptionsUS() != null) {
                String format = String.format("%d. ", adapter.questionIndex + 1);
                textAnswer = format + word.element + " - " + adapter.questions.get(adapter.questionIndex).getOptionsUS().get(index).getOption();
            } else {
                String format = String.format("%d. ", adapter.questionIndex + 1);
                textAnswer = format + word.element + " - " + adapter.questions.get(adapter.questionIndex).getOptions().get(index).getOption();
            }

            adapter.initialized = false;
            boolean isCorrectAnswer = false;
            if ("us".equals(lang) && adapter.questions.get(adapter.questionIndex).getOptionsUS() != null) {
                isCorrectAnswer = adapter.questions.get(adapter.questionIndex).getOptionsUS().get(index).isAnswer();
            } else {
                isCorrectAnswer = adapter.questions.get(adapter.questionIndex).getOptions().get(index).isAnswer();
            }

            String correct = "";
            if (isCorrectAnswer) {
                Log.d(adapter.context.getString(R.string.log_tag), "True");
                if ("us".equals(lang) && adapter.questions.get(adapter.questionIndex).getOptionsUS() != null) {
                    adapter.questions.get(adapter.questionIndex).getOptionsUS().get(index).setStatus(1);
                } else {
                    adapter.questions.get(adapter.questionIndex).getOptions().get(index).setStatus(1);
                }
                QuestionAdapter.OnAnswerListener listener = adapter.listener;
                if (listener != null) {
                    String exampleText = example.element;
                    // The second argument tells the listener whether the example is missing; on a
                    // correct pick the word itself goes where the wrong branch passes the correct
                    // option's text.
                    listener.onAnswerChanged(true, exampleText == null, textAnswer, word.element, textQuestion, exampleText);
                }
                QuizUtils.createSoundPlayer(adapter.context, R.raw.success);
            } else {
                Log.d(adapter.context.getString(R.string.log_tag), "False");
                if ("us".equals(lang) && adapter.questions.get(adapter.questionIndex).getOptionsUS() != null) {
                    // Every option flagged as an answer gets status 1; if several are flagged,
                    // correct keeps the text of the last one.
                    for (Option option : adapter.questions.get(adapter.questionIndex).getOptionsUS()) {
                        if (option.isAnswer()) {
                            option.setStatus(1);
                            correct = option.getOption();
                        }
                    }
                    // Set after the loop, so the tapped option ends with status 2.
                    adapter.questions.get(adapter.questionIndex).getOptionsUS().get(index).setStatus(2);
                } else {
                    for (Option option : adapter.questions.get(adapter.questionIndex).getOptions()) {
                        if (option.isAnswer()) {
                            option.setStatus(1);
                            correct = option.getOption();
                        }
                    }
                    adapter.questions.get(adapter.questionIndex).getOptions().get(index).setStatus(2);
                }
                QuestionAdapter.OnAnswerListener listener = adapter.listener;
                if (listener != null) {
                    String exampleText = example.element;
                    // If no option is flagged as an answer, correct is still the empty string
                    // here.
                    listener.onAnswerChanged(false, exampleText == null, textAnswer, correct, textQuestion, exampleText);
                }
                QuizUtils.createSoundPlayer(adapter.context, R.raw.wrong);
            }
            adapter.j.b();
        }
    }
}
