/*
 * Handles key presses on the language preference sheet's dialog: the back key dismisses the sheet
 * except on first launch, and back is always reported as handled while other keys are not.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final LanguagePrefSheet fragment;

    public DialogKeyListener(LanguagePrefSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !fragment.isFirstLaunch) {
            fragment.dismiss();
        }

        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
