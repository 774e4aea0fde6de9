/*
 * Runs one of two MainActivity actions on tap. Kind 0 animates the use-server button, then passes
 * the server's saved data to saveUserDataFromServer with a ConflictCardAction callback. Other
 * kinds store today's day code in preferences through the editor and open the word-of-the-day
 * bottom sheet. In both branches, the binding being used must be set, or an uninitialized-property
 * exception is thrown before anything is saved or shown.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.ui.binding.ConflictCardBinding;
import app.ui.binding.GridScreenBinding;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.UserSavedData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click handler for two home jobs, chosen by kind. Kind 0 (the conflict card's use-server
 * button) expects UserSavedData as extra; any other kind (word of the day) expects a
 * SharedPreferences.Editor. A mismatched extra fails with ClassCastException in onClick.
 */
public final class UseServerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Object extra;
    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int kind;

    public UseServerClickListener(MainActivity activity, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Cast before the activity check, so a wrong extra fails before any animation.
                UserSavedData userSavedData = (UserSavedData) this.extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ConflictCardBinding conflictCardBinding = activity.conflictCardBinding;
                if (conflictCardBinding != null) {
                    conflictCardBinding.useServerButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    QuizUtilsKt.saveUserDataFromServer(activity, userSavedData, new ConflictCardAction(activity));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("conflictCardBinding");
                throw null;
            default:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GridScreenBinding gridScreenBinding = activity.binding;
                if (gridScreenBinding != null) {
                    gridScreenBinding.wordOfTheDayButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // Stores getDayCode() under the pref_daily_wotd_code key; apply writes it to
                    // disk without blocking the click.
                    editor.putInt(activity.getString(R.string.pref_daily_wotd_code), activity.getDayCode());
                    editor.apply();
                    // The sheet is shown with the tag "WOTDBottomSheet" through the activity's
                    // fragment manager, after the day code has been recorded.
                    new WordOfTheDayBottomSheet().show(activity.getSupportFragmentManager(), "WOTDBottomSheet");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
