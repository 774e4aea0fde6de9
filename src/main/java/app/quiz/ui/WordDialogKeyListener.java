package app.quiz.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class WordDialogKeyListener implements DialogInterface.OnKeyListener {
    public final LanguageDialogFragment dialog;

    public WordDialogKeyListener(LanguageDialogFragment dialog2) {
        this.dialog = dialog2;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        LanguageDialogFragment dialog2 = this.dialog;

        Intrinsics.checkNotNullParameter(dialog2, "this$0");
        // Key code 4 is KEYCODE_BACK. Back is always consumed, but G0 runs only when firstLaunch
        // is false, so on first launch back does nothing.
        if (i == 4 && !dialog2.firstLaunch) {
            dialog2.G0();
        }
        return i == 4;
    }
}
