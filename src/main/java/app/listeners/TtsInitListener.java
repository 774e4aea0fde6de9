/*
 * Applies the text-to-speech language chosen in preferences once the engine finishes initializing.
 * On success it reads the preferred language (default "uk") and sets the activity's engine to US
 * English for "us" and to UK English for anything else. On failure it only sets the shared error
 * flag, so whoever holds that flag can tell speech is unavailable.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final SharedPreferences prefs;
    public final QuizActivity activity;
    /**
     * Shared with whoever created this listener. It is set to true only when init reports ERROR,
     * and this listener does not reset it.
     */
    public final Ref.BooleanRef ttsError;

    @Override
    public final void onInit(int status) {
        Intrinsics.checkNotNullParameter(prefs, "$prefs");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(ttsError, "$ttse");
        // On failure only the shared error flag is set and no locale is applied.
        if (status != TextToSpeech.ERROR) {
            String lang = prefs.getString(activity.getString(R.string.pref_pref_lang), "uk");
            // String.valueOf turns a null preference into "null", which falls to the UK branch, as
            // does any value other than "us".
            if ("us".equals(String.valueOf(lang))) {
                TextToSpeech textToSpeech = activity.mtts;
                if (textToSpeech != null) {
                    textToSpeech.setLanguage(Locale.US);
                } else {
                    // activity.mtts must be assigned before the engine calls back. A null here
                    // throws instead of being skipped.
                    Intrinsics.throwUninitializedPropertyAccessException("mtts");
                    throw null;
                }
            } else {
                TextToSpeech textToSpeech2 = activity.mtts;
                if (textToSpeech2 != null) {
                    textToSpeech2.setLanguage(Locale.UK);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mtts");
                    throw null;
                }
            }
        } else {
            ttsError.element = true;
        }
    }

    public TtsInitListener(SharedPreferences sharedPreferences, QuizActivity quizActivity, Ref.BooleanRef booleanRef) {
        this.prefs = sharedPreferences;
        this.activity = quizActivity;
        this.ttsError = booleanRef;
    }
}
