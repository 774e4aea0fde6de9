package app.quiz.ui;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class SpeakWordListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final Ref.ObjectRef<String> word;

    public SpeakWordListener(QuestionAdapter cdf, Ref.ObjectRef<String> word) {
        this.adapter = cdf;
        this.word = word;
    }

    @Override
    public final void onClick(View view) {
        QuestionAdapter cdf = this.adapter;
        Ref.ObjectRef $word = this.word;

        Intrinsics.checkNotNullParameter(cdf, "this$0");
        Intrinsics.checkNotNullParameter($word, "$word");
        // Speaks only while ttsEnabled is false.
        if (!cdf.ttsEnabled) {
            // The four-argument speak exists from API 21. Queue mode 0 is QUEUE_FLUSH, so anything
            // still queued is dropped.
            if (Build.VERSION.SDK_INT >= 21) {
                TextToSpeech textToSpeech = cdf.tts;
                textToSpeech.speak((CharSequence) $word.element, 0, null, null);
                return;
            }
            TextToSpeech textToSpeech2 = cdf.tts;
            textToSpeech2.speak((String) $word.element, 0, null);
        }
    }
}
