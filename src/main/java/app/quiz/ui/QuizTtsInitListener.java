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

    public QuizTtsInitListener(SharedPreferences sharedPreferences, QuizActivity qa, Ref.BooleanRef booleanRef) {
        this.prefs = sharedPreferences;
        this.activity = qa;
        this.ttsReady = booleanRef;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        SharedPreferences prefs = this.prefs;
        QuizActivity activity = this.activity;
        Ref.BooleanRef $ttse = this.ttsReady;

        Intrinsics.checkNotNullParameter(prefs, "$prefs");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter($ttse, "$ttse");
        // -1 is TextToSpeech.ERROR. On that, only $ttse is set to true and no language is chosen.
        if (i != -1) {
            // The stored language defaults to "uk". Anything but "us" selects UK English,
            // including a null, which String.valueOf turns into "null".
            if (Intrinsics.areEqual(String.valueOf(prefs.getString(activity.getString(R.string.pref_pref_lang), "uk")), "us")) {
                TextToSpeech textToSpeech = activity.tts;
                if (textToSpeech != null) {
                    textToSpeech.setLanguage(Locale.US);
                } else {
                    // Throws if the activity's tts was never set. The message names it mtts.
                    Intrinsics.throwUninitializedPropertyAccessException("mtts");
                }
            } else {
                TextToSpeech textToSpeech2 = activity.tts;
                if (textToSpeech2 != null) {
                    textToSpeech2.setLanguage(Locale.UK);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mtts");
                }
            }
        } else {
            $ttse.element = true;
        }
    }
}
