package app.quiz.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageDialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final LanguageDialogFragment dialog;

    public LanguageDialogBackKeyListener(LanguageDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Back is always consumed, but G0 runs only when firstLaunch is false, so on first launch
        // back does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && !dialog.firstLaunch) {
            dialog.G0();
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
