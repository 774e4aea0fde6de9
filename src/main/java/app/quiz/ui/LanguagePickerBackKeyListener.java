/*
 * Key listener for the dialog of LanguagePickerSheet that swallows the back key. On the first run
 * nothing happens; otherwise G0() is called on the sheet.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class LanguagePickerBackKeyListener implements DialogInterface.OnKeyListener {
    public final LanguagePickerSheet dialogFragment;

    public LanguagePickerBackKeyListener(LanguagePickerSheet dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && !dialogFragment.isFirstRun) {
            dialogFragment.G0();
        }
        // Returning true for every back-key event keeps the dialog's default back handling from
        // running. Other keys return false and pass through.
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }
}
