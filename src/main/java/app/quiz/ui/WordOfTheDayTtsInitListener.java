package app.quiz.ui;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class WordOfTheDayTtsInitListener implements TextToSpeech.OnInitListener {
    public final String lang;
    public final WordOfTheDaySheet fragment;

    public WordOfTheDayTtsInitListener(String str, WordOfTheDaySheet dialog) {
        this.lang = str;
        this.fragment = dialog;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        String lang = this.lang;
        WordOfTheDaySheet dialog = this.fragment;

        Intrinsics.checkNotNullParameter(lang, "$lang");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // -1 is TextToSpeech.ERROR. On success, "us" picks US English and any other value UK
        // English. On failure, plainWord is set, which makes WordSpeakListener skip speaking.
        if (i != -1) {
            if (Intrinsics.areEqual(lang, "us")) {
                dialog.getTts().setLanguage(Locale.US);
            } else {
                dialog.getTts().setLanguage(Locale.UK);
            }
        } else {
            dialog.plainWord = true;
        }
    }
}
