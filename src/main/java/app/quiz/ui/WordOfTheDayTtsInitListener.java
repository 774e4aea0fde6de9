package app.quiz.ui;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class WordOfTheDayTtsInitListener implements TextToSpeech.OnInitListener {
    public final String lang;
    public final WordOfTheDaySheet fragment;

    public WordOfTheDayTtsInitListener(String lang, WordOfTheDaySheet fragment) {
        this.lang = lang;
        this.fragment = fragment;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        Intrinsics.checkNotNullParameter(lang, "$lang");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // On success, "us" picks US English and any other value UK English. On failure, plainWord
        // is set, which makes WordSpeakListener skip speaking.
        if (status != TextToSpeech.ERROR) {
            if ("us".equals(lang)) {
                fragment.getTts().setLanguage(Locale.US);
            } else {
                fragment.getTts().setLanguage(Locale.UK);
            }
        } else {
            fragment.plainWord = true;
        }
    }
}
