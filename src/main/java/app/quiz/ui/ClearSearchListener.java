/*
 * Clears the search input of a FavWordsActivity when the bound view is tapped, by setting the text
 * of binding.input to null.
 */
package app.quiz.ui;

import android.view.View;

import app.quiz.binding.SearchBinding;

import com.welvilia.quiz.spelling.FavWordsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSearchListener implements View.OnClickListener {
    public final FavWordsActivity activity;

    public ClearSearchListener(FavWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SearchBinding searchBinding = activity.binding;
        if (searchBinding != null) {
            searchBinding.input.setText(null);
        } else {
            // Reached only when the activity's binding has not been set, and this throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }
}
