package app.quiz.ui;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Sets the speech language once text-to-speech is ready. "us" selects US English; any other value
 * selects UK English.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
  public final String lang;
  public final SpeechFragment speechFragment;

  public TtsInitListener(String lang, SpeechFragment speechFragment) {
    this.lang = lang;
    this.speechFragment = speechFragment;
  }

  @Override
  public final void onInit(int status) {
    // -1 is TextToSpeech.ERROR; ttsFailed then stops SpeakClickListener from speaking.
    if (status != -1) {
      if ("us".equals(lang)) {
        speechFragment.getTextToSpeech().setLanguage(Locale.US);
      } else {
        speechFragment.getTextToSpeech().setLanguage(Locale.UK);
      }
    } else {
      speechFragment.ttsFailed = true;
    }
  }
}
