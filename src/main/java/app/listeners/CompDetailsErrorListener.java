/*
 * Handles Volley request failures for the competition details screen, with kind choosing which
 * request's failure this is. Kind 0 resets the phase timers with PhaseScores built from nulls and
 * zeros. Kind 1 and every other value mark the user as not registered and hide the loading view,
 * plus the participation view (kind 1) or the result view (all others). Each branch logs the
 * error's localized message under the app's log tag.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.PhaseScores;
import com.welvilia.quiz.spelling.R;

import app.ui.binding.MainScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CompDetailsErrorListener implements Response.ErrorListener {
    /**
     * 0, 1 or any other value, fixed when the listener is built for a given request.
     */
    public final int kind;
    public final CompDetailsActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Passes the same PhaseScores arguments the response listener uses when the user
                // has not participated, so the timers end in the same state after a failure as
                // after a "not registered" answer.
                activity.updatePhaseTimers(new PhaseScores(null, null, null, null, 0, 0, 0, 0, 0, 511, null));
                // getLocalizedMessage can return null, in which case the log line reads "Error
                // null".
                Log.d(activity.getString(R.string.log_tag), "Error " + error.getLocalizedMessage());
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.d(activity.getString(R.string.log_tag), "Error " + error.getLocalizedMessage());
                // A failure counts as not registered. The loading view and participation view are
                // both hidden.
                activity.isRegistered = false;
                // Binding must already be set when the failure arrives, otherwise this branch
                // throws after registration has been cleared.
                MainScreenBinding mainScreenBinding = activity.binding;
                if (mainScreenBinding != null) {
                    mainScreenBinding.loadingView.setVisibility(View.GONE);
                    MainScreenBinding mainScreenBinding2 = activity.binding;
                    if (mainScreenBinding2 != null) {
                        mainScreenBinding2.participationView.setVisibility(View.GONE);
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
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.d(activity.getString(R.string.log_tag), "Error " + error.getLocalizedMessage());
                // Same steps as kind 1, except that resultView is hidden instead of
                // participationView.
                activity.isRegistered = false;
                MainScreenBinding mainScreenBinding3 = activity.binding;
                if (mainScreenBinding3 != null) {
                    mainScreenBinding3.loadingView.setVisibility(View.GONE);
                    MainScreenBinding mainScreenBinding4 = activity.binding;
                    if (mainScreenBinding4 != null) {
                        mainScreenBinding4.resultView.setVisibility(View.GONE);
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

    /**
     * The activity is held as a final field, so it stays referenced for as long as the request
     * keeps this listener.
     */
    public CompDetailsErrorListener(CompDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
