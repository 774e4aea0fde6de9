/*
 * Shared stateless dialog button handler whose onClick does nothing, so one INSTANCE serves every
 * caller.
 */
package app.quiz.ui;

import android.content.DialogInterface;

public final class CategoryDialogDismissListener implements DialogInterface.OnClickListener {
  public static final CategoryDialogDismissListener INSTANCE = new CategoryDialogDismissListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Nothing to do; the dialog closes itself.
  }
}
