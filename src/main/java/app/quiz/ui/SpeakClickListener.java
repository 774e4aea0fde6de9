package app.quiz.ui;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;

/**
 * Speaks the current word unless text-to-speech failed to initialise.
 */
public final class SpeakClickListener implements View.OnClickListener {
  public final FavWordSheet sheet;

  public SpeakClickListener(FavWordSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public final void onClick(View v) {
    // Speak only if text-to-speech initialised successfully.
    if (!sheet.ttsFailed) {
      // The overload with a Bundle and an utterance id needs API 21. QUEUE_FLUSH drops any queued
      // speech.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        sheet.getTts().speak(sheet.word, TextToSpeech.QUEUE_FLUSH, null, null);
      } else {
        sheet.getTts().speak(sheet.word, TextToSpeech.QUEUE_FLUSH, null);
      }
    }
  }
}
