/*
 * Speaks the word of a WordOfTheDay through the TextToSpeech engine of a WordOfTheDaySheet when
 * the view is tapped.
 */
package app.quiz.ui;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.welvilia.quiz.spelling.WordOfTheDay;

import kotlin.jvm.internal.Intrinsics;

public final class WordSpeakListener implements View.OnClickListener {
    public final WordOfTheDaySheet dialog;
    public final WordOfTheDay data;

    public WordSpeakListener(WordOfTheDaySheet dialog, WordOfTheDay wordOfTheDay) {
        this.dialog = dialog;
        this.data = wordOfTheDay;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        // WordOfTheDayTtsInitListener sets plainWord when text-to-speech fails to start, and
        // speaking is then skipped. QUEUE_FLUSH flushes the queue.
        if (!dialog.plainWord) {
            // The four-argument speak, which takes an utterance id, exists from API 21; older
            // versions use the three-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getTts().speak(data.getWord(), TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                dialog.getTts().speak(data.getWord(), TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }
}
