/*
 * Speaks the current word of a QuestionAdapter through the adapter's TextToSpeech engine when the
 * view is tapped.
 */
package app.quiz.ui;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class SpeakWordListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    /**
     * word is a shared holder, so the text spoken is its element at tap time.
     */
    public final Ref.ObjectRef<String> word;

    public SpeakWordListener(QuestionAdapter adapter, Ref.ObjectRef<String> word) {
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(word, "$word");
        // Speech runs only while adapter.ttsEnabled is false; when it is true, the tap does
        // nothing.
        if (!adapter.ttsEnabled) {
            // The four-argument speak exists from API 21. QUEUE_FLUSH drops anything still queued.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                adapter.tts.speak(word.element, TextToSpeech.QUEUE_FLUSH, null, null);
                return;
            }
            adapter.tts.speak(word.element, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
