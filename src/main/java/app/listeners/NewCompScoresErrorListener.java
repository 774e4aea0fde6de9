/*
 * Handles a failed network request for the competition details screen, with the action code
 * choosing how to recover. Code 0 falls back to an empty score set so the screen is still updated.
 * Any other code logs the error, marks the user as not signed in and hides the loading views so
 * the screen can be used again.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.NewCompScores;
import com.welvilia.quiz.spelling.R;

import app.ui.binding.CalendarScreenBinding;

public final class NewCompScoresErrorListener implements Response.ErrorListener {

    /**
     * Selects the branch in onErrorResponse: 0 for the scores request, and any other value for the
     * sign-in path.
     */
    public final int action;

    public final CompDetailsNewActivity activity;

    public NewCompScoresErrorListener(CompDetailsNewActivity compDetailsNewActivity, int i) {
        this.action = i;
        this.activity = compDetailsNewActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An empty NewCompScores stands in for the missing reply, so the screen is
                // refreshed even though the request failed.
                activity.updateScores(new NewCompScores());
                Log.d(activity.getString(R.string.log_tag), "Error " + volleyError.getLocalizedMessage());
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.d(activity.getString(R.string.log_tag), "Error " + volleyError.getLocalizedMessage());
                // signedIn is cleared before the views are touched, so it is false even if the
                // binding check below throws.
                activity.signedIn = false;
                CalendarScreenBinding calendarScreenBinding = activity.binding;
                // A binding that was never set raises the uninitialized-property error rather than
                // being skipped.
                if (calendarScreenBinding != null) {
                    // Both the progress bar and the loading overlay are hidden so the screen
                    // becomes usable again.
                    calendarScreenBinding.progressBar.setVisibility(View.GONE);
                    // The binding is read a second time, and the same rule applies: an unset
                    // binding throws.
                    CalendarScreenBinding calendarScreenBinding2 = activity.binding;
                    if (calendarScreenBinding2 != null) {
                        calendarScreenBinding2.darkBG.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
