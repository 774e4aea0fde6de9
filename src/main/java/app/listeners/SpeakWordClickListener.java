/*
 * Speaks the quiz word through the activity's TextToSpeech when tapped, unless the shared ttsState
 * flag is true. QUEUE_FLUSH cuts off anything still being spoken. API 21 and later use the
 * four-argument speak, older devices the deprecated three-argument form.
 */
package app.listeners;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.welvilia.quiz.spelling.QuizActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/** @noinspection deprecation*/
public final class SpeakWordClickListener implements View.OnClickListener {
    /**
     * Shared mutable flag read at tap time, so changes made after construction take effect; true
     * silences the button.
     */
    public final Ref.BooleanRef ttsState;
    public final QuizActivity activity;
    public final String word;

    public SpeakWordClickListener(Ref.BooleanRef ttsState, QuizActivity activity, String word) {
        this.ttsState = ttsState;
        this.activity = activity;
        this.word = word;
    }

    @Override
    public final void onClick(View view) {
        if (!ttsState.element) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TextToSpeech tts = activity.mtts;
                // mtts is late-initialised; an unset engine throws
                // UninitializedPropertyAccessException.
                if (tts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mtts");
                    throw null;
                }
                tts.speak(word, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                TextToSpeech tts = activity.mtts;
                if (tts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mtts");
                    throw null;
                }
                tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }
}
