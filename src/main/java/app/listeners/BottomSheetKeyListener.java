package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BottomSheetKeyListener implements DialogInterface.OnKeyListener {

    public final LanguagePickerSheet sheet;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        LanguagePickerSheet uilpBottomSheet = this.sheet;
        // Key code 4 is always consumed. The sheet closes on it only once isLanguageUnset is
        // false, so it stays open until then.
        if (keyCode == 4 && !uilpBottomSheet.isLanguageUnset) {
            uilpBottomSheet.dismiss();
        }
        return keyCode == 4;
    }

    public BottomSheetKeyListener(LanguagePickerSheet sheet) {
        this.sheet = sheet;
    }
}
