package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ConflictCardBinding;
import app.ui.binding.GridScreenBinding;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.UserSavedData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click handler for two home jobs, chosen by kind. Kind 0 expects a MainActivity with
 * UserSavedData; any other kind expects a MainActivity with a SharedPreferences.Editor. A
 * mismatched pair fails with ClassCastException in onClick.
 */
public final class UseServerClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final Object extra;
    public final int kind;

    public UseServerClickListener(AppCompatActivity appCompatActivity, Object obj, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
        this.extra = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                UserSavedData userSavedData = (UserSavedData) this.extra;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ConflictCardBinding conflictCardBinding = mainActivity.conflictCardBinding;
                // An unset binding ends in UninitializedPropertyAccessException, so no server data
                // is saved before the views exist.
                if (conflictCardBinding != null) {
                    conflictCardBinding.useServerButton.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.press));
                    QuizUtilsKt.saveUserDataFromServer(mainActivity, userSavedData, new ConflictCardAction(mainActivity));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("conflictCardBinding");
                throw null;
            default:
                MainActivity newMainActivity = (MainActivity) this.activity;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.extra;
                Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
                GridScreenBinding tileBinding = newMainActivity.binding;
                if (tileBinding != null) {
                    tileBinding.wordOfTheDayButton.startAnimation(AnimationUtils.loadAnimation(newMainActivity, R.anim.press));
                    // Stores the current daily code before the sheet opens. apply() updates the
                    // preferences in memory at once and writes to disk in the background.
                    editor.putInt(newMainActivity.getString(R.string.pref_daily_wotd_code), newMainActivity.getDayCode());
                    editor.apply();
                    new WordOfTheDayBottomSheet().show(newMainActivity.getSupportFragmentManager(), "WOTDBottomSheet");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
