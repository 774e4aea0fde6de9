/*
 * Handles three kinds of click, each picked by an integer code: clearing or masking a text field,
 * pressing a card that runs a dialog's action, and opening a sheet. Each method switches on its
 * code and casts the target to the type that branch expects, so a caller must pair each code with
 * a matching target. None of the methods keeps state of its own; all effects land on the widgets
 * and dialogs they are handed.
 */
package app.listeners;

import app.sheets.InfoSheet;
import app.textfield.FadeAnimationTarget;
import app.textfield.PasswordToggleDelegate;

/**
 * Branches of the merged click listeners that serve library widgets or classes of another
 * version (a text field's clear and password icons, an action dialog, an info sheet), split off so
 * that the app's branches compile. Kept out of the build.
 */
final class ClickListenersLibraryPart {
    // From ActivityClickListener.onClick
    void activityClickListener(int action, Object target) {
        // Code 10 is the clear-text icon; every other code is treated as the password toggle.
        switch (action) {
            case 10:
                FadeAnimationTarget clearTextIcon = (FadeAnimationTarget) this.target;
                EditText editText = clearTextIcon.editText;
                // With no attached field there is nothing to clear, and the icon state is left
                // untouched.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextIcon.refreshIconState();
                    return;
                }
                return;
            default:
                PasswordToggleDelegate passwordToggle = (PasswordToggleDelegate) this.target;
                TextView textView = passwordToggle.editText;
                if (textView != null) {
                    // The cursor position is read before the transformation changes so it can be
                    // put back after the swap.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.editText;
                    // A field that is not masked now becomes masked, and a masked field is shown
                    // as plain text by clearing its transformation method.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggle.editText.setTransformationMethod(null);
                    }
                    // A negative end means there is no selection, so the cursor is only restored
                    // to a real position.
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    // The icon is refreshed last so that it matches the new masked or plain state.
                    passwordToggle.refreshIconState();
                    return;
                }
                return;
        }
    }

    // From ClickHandler.onClick
    void clickHandler(int kind, Object first, Object second) {
        // Only code 3 is handled; any other code does nothing.
        switch (kind) {
            case 3:
                {
                    View card = (CardView) this.first;
                    ActionDialog dialog = (ActionDialog) this.second;
                    int state = ActionDialog.state;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The tapped card plays the press animation first, then the dialog's stored
                    // action runs with the dialog's context, and only then is the dialog
                    // dismissed.
                    card.startAnimation(AnimationUtils.loadAnimation(dialog.getContext(), R.anim.press));
                    Context context = dialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String action = dialog.action;
                    // The action must already be set; a null action throws here before the action
                    // runs or the dialog closes.
                    Intrinsics.checkNotNull(action);
                    QuizUtilsKt.handleAction(context, action);
                    dialog.dismiss();
                    return;
                }
        }
    }

    // From NavigationClickListener.onClick
    void navigationClickListener(int kind, Object target) {
        // Every code takes this one branch and shows the sheet held as the target.
        switch (kind) {
            default:
                InfoSheet sheet1 = (InfoSheet) target;
                sheet1.showSheet();
                return;
        }
    }
}
