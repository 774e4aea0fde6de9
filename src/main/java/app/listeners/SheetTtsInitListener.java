/*
 * Configures text-to-speech for a word bottom sheet once the engine reports initialization. Mode 0
 * treats owner as a FavWordSheet, and any other mode as a WordOfTheDayBottomSheet. On success it
 * sets the sheet's engine language to US English when lang is exactly "us", and to UK English
 * otherwise. On ERROR it sets the sheet's ttsError flag instead.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;

public final class SheetTtsInitListener implements TextToSpeech.OnInitListener {

    public final int mode;
    public final String lang;
    public final SuperBottomSheetFragment owner;

    @Override
    public final void onInit(int status) {
        switch (this.mode) {
            case 0: {
                FavWordSheet sheet = (FavWordSheet) this.owner;
                if (status != TextToSpeech.ERROR) {
                    // Comparing from the literal means a null lang does not throw; any value other
                    // than "us", including null, selects UK English.
                    if ("us".equals(lang)) {
                        sheet.tts.setLanguage(Locale.US);
                    } else {
                        sheet.tts.setLanguage(Locale.UK);
                    }
                } else {
                    // The language is left unset here, so the sheet's ttsError flag is the only
                    // sign of failure.
                    sheet.ttsError = true;
                }
                return;
            }
            default: {
                WordOfTheDayBottomSheet sheet = (WordOfTheDayBottomSheet) this.owner;
                if (status != TextToSpeech.ERROR) {
                    if ("us".equals(lang)) {
                        sheet.tts.setLanguage(Locale.US);
                    } else {
                        sheet.tts.setLanguage(Locale.UK);
                    }
                } else {
                    sheet.ttsError = true;
                }
                return;
            }
        }
    }

    public SheetTtsInitListener(String lang, SuperBottomSheetFragment owner, int mode) {
        this.mode = mode;
        this.lang = lang;
        this.owner = owner;
    }
}
