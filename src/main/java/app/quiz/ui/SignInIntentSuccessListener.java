/*
 * Success callback that casts the result to an Intent and passes it to activity.intentLauncher.a
 * with a null second argument. A result that is not an Intent throws ClassCastException.
 */
package app.quiz.ui;

import android.content.Intent;

import com.welvilia.quiz.spelling.MainActivity;

public final class SignInIntentSuccessListener implements c.g.b.b.m.e_2 {
    public final MainActivity activity;

    public SignInIntentSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object rslt) {
        activity.intentLauncher.a((Intent) rslt , null);
    }
}
