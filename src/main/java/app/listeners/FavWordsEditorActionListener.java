/*
 * Reacts to keyboard actions in the favourite-words search field. Done clears the field's focus,
 * and any other action id is only logged as a warning under the "TAG" tag.
 */
package app.listeners;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.binding.SearchScreenBinding;

import com.welvilia.quiz.spelling.FavWordsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FavWordsEditorActionListener implements TextView.OnEditorActionListener {
    public final FavWordsActivity activity;

    public FavWordsEditorActionListener(FavWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Fails with a null-pointer exception if no activity was given.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Done makes the search field lose focus.
        // Returning false in every case leaves the event unconsumed, so the system still applies
        // its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SearchScreenBinding searchScreenBinding = activity.binding;
            if (searchScreenBinding != null) {
                searchScreenBinding.inputField.clearFocus();
            } else {
                // Reached only on Done with binding still unset; other action ids never touch
                // binding, so they cannot throw here.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Log.w("TAG", "another action id " + actionId);
        }
        return false;
    }
}
