/*
 * Sets the speech language once text-to-speech has initialised. A lang of exactly "us" selects US
 * English, and any other value, null included, selects UK English.
 */
package app.quiz.ui;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
  public final String lang;
  public final FavWordSheet sheet;

  public TtsInitListener(String lang, FavWordSheet sheet) {
    this.lang = lang;
    this.sheet = sheet;
  }

  @Override
  public final void onInit(int status) {
    // On an error, ttsFailed stops SpeakClickListener from speaking.
    if (status != TextToSpeech.ERROR) {
      if ("us".equals(lang)) {
        sheet.getTts().setLanguage(Locale.US);
      } else {
        sheet.getTts().setLanguage(Locale.UK);
      }
    } else {
      sheet.ttsFailed = true;
    }
  }
}
