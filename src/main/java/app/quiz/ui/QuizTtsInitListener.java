/*
 * Chooses the text-to-speech locale for a QuizActivity once its engine reports initialisation. The
 * pref_pref_lang preference, which defaults to "uk", decides: "us" gives Locale.US and any other
 * value gives Locale.UK. The shared ttsReady flag is changed only on the error path.
 */
package app.quiz.ui;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class QuizTtsInitListener implements TextToSpeech.OnInitListener {
    public final SharedPreferences prefs;
    public final QuizActivity activity;
    public final Ref.BooleanRef ttsReady;

    public QuizTtsInitListener(SharedPreferences prefs, QuizActivity activity, Ref.BooleanRef ttsReady) {
        this.prefs = prefs;
        this.activity = activity;
        this.ttsReady = ttsReady;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        Intrinsics.checkNotNullParameter(prefs, "$prefs");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(ttsReady, "$ttse");
        // On an error, only ttsReady is set to true and no language is chosen.
        if (status != TextToSpeech.ERROR) {
            // Example: a stored "us" selects Locale.US; "uk", a missing key or any other text
            // selects Locale.UK.
            if ("us".equals(String.valueOf(prefs.getString(activity.getString(R.string.pref_pref_lang), "uk")))) {
                TextToSpeech textToSpeech = activity.tts;
                if (textToSpeech != null) {
                    textToSpeech.setLanguage(Locale.US);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mtts");
                }
            } else {
                TextToSpeech textToSpeech = activity.tts;
                if (textToSpeech != null) {
                    textToSpeech.setLanguage(Locale.UK);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mtts");
                }
            }
        } else {
            // ttsReady is a shared holder, so the code that created this listener sees this
            // change.
            ttsReady.element = true;
        }
    }
}
