/*
 * Handles editor actions on the search input of a FavWordsActivity: the done action removes focus
 * from the input, and any other action id is written to the warning log.
 */
package app.quiz.ui;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.quiz.binding.SearchBinding;

import com.welvilia.quiz.spelling.FavWordsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final FavWordsActivity activity;

    public SearchEditorActionListener(FavWordsActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only IME_ACTION_DONE clears focus; other ids are just logged.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SearchBinding searchBinding = activity.binding;
            if (searchBinding != null) {
                searchBinding.input.clearFocus();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        } else {
            Log.w("TAG", "another action id " + actionId);
        }
        // Returning false marks the action as not consumed, so the default handling for it still
        // runs.
        return false;
    }
}
