/*
 * Receives competition scores for the new competition details screen. A successful response is
 * cached in the static AdState.compScores, the progress bar is hidden and the activity redraws its
 * scores. A failure is logged under the app's log tag, and the activity shows its error state.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.NewCompScores;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.tasks.OnFailureListener;

import app.ui.binding.CalendarScreenBinding;

public final class CompScoresListener implements Response.Listener<NewCompScores>, OnFailureListener {

    public final CompDetailsNewActivity activity;

    @Override
    public final void onFailure(Exception exc) {
        Log.w(activity.getString(R.string.log_tag), "Error getting documents: ", exc);
        activity.showError();
    }

    @Override
    public final void onResponse(NewCompScores scores) {
        // Being static, this cached value outlives this activity instance.
        AdState.compScores = scores;
        CalendarScreenBinding binding = activity.binding;
        binding.progressBar.setVisibility(View.GONE);
        activity.updateScores(scores);
    }

    public CompScoresListener(CompDetailsNewActivity activity) {
        this.activity = activity;
    }
}
