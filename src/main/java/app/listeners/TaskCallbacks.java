/*
 * Handles the results of background work for three different receivers. A Volley error on the
 * details screen is logged and its loading views are hidden. When a Play services Task completes
 * with kind 5, a sign-in result either clears the guest flag and fetches cloud data, or hides the
 * progress bar and shows a toast. Any other kind cancels a pending ScheduledFuture.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SignInActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.SignInBinding;
import java.util.concurrent.ScheduledFuture;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback object serves two listener interfaces: target is cast to whatever type the called
 * method expects, and kind picks the branch only in onComplete. A target of the wrong type fails
 * with ClassCastException when that method runs.
 */
public final class TaskCallbacks implements Response.ErrorListener, OnCompleteListener {
    /**
     * Only onComplete reads this: 5 selects the sign-in branch, and every other value cancels
     * target as a ScheduledFuture.
     */
    public final int kind;
    /**
     * Expected types are CompDetailsNewActivity for error responses, SignInActivity for kind 5,
     * and ScheduledFuture for any other kind.
     */
    public final Object target;

    public TaskCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        CompDetailsNewActivity compDetailsNewActivity = (CompDetailsNewActivity) this.target;
        // Throws NullPointerException if target is null, before any field of the activity is read.
        Intrinsics.checkNotNullParameter(compDetailsNewActivity, "this$0");
        // If getLocalizedMessage returns null, string concatenation logs the text "Error null".
        Log.d(compDetailsNewActivity.getString(R.string.log_tag), "Error " + volleyError.getLocalizedMessage());
        // Hiding both loading views lets another load start. Throws if binding was never set.
        CalendarScreenBinding binding = compDetailsNewActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.progressBar.setVisibility(View.GONE);
        CalendarScreenBinding binding2 = compDetailsNewActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.preloaderBG.setVisibility(View.GONE);
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 5:
                // The cast happens before the null check below, because a null reference casts
                // without error.
                SignInActivity signInActivity = (SignInActivity) this.target;
                Intrinsics.checkNotNullParameter(signInActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // On success the method returns early, so the binding is never touched and no
                // toast appears.
                if (task.isSuccessful()) {
                    Log.d(signInActivity.getString(R.string.log_tag), "signInWithCredential:success");
                    // apply() writes the preference asynchronously; the flag is set to false in
                    // the file named by pref_file before the cloud fetch starts.
                    signInActivity.getSharedPreferences(signInActivity.getString(R.string.pref_file), Context.MODE_PRIVATE).edit().putBoolean(signInActivity.getString(R.string.pref_is_guest), false).apply();
                    QuizUtilsKt.fetchUserDataFromCloud(signInActivity);
                    return;
                }
                // The task's exception is logged as a warning so the failure cause is kept.
                Log.w(signInActivity.getString(R.string.log_tag), "signInWithCredential:failure", task.getException());
                SignInBinding signInBinding = signInActivity.binding;
                if (signInBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // On failure the progress bar is hidden and a short toast is shown.
                signInBinding.progressBar.setVisibility(View.GONE);
                Toast.makeText(signInActivity.getBaseContext(), "Authentication failed.", Toast.LENGTH_SHORT).show();
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }
}
