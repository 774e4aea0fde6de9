package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BottomSheetKeyListener implements DialogInterface.OnKeyListener {

    public final LanguagePickerSheet sheet;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back is always consumed. The sheet closes on it only once isLanguageUnset is
        // false, so it stays open until then.
        if (keyCode == KeyEvent.KEYCODE_BACK && !sheet.isLanguageUnset) {
            sheet.dismiss();
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public BottomSheetKeyListener(LanguagePickerSheet sheet) {
        this.sheet = sheet;
    }
}
