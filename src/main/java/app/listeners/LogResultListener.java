/*
 * Receives the outcome of background work. As a Volley listener it logs success or error at debug
 * level. As a Play Services failure listener it logs the exception as a warning and shows a short
 * something-went-wrong toast.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.tasks.OnFailureListener;

public final class LogResultListener implements Response.Listener, Response.ErrorListener, OnFailureListener {
    public final Context context;

    public LogResultListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d(context.getString(R.string.log_tag), "Error " + error.getLocalizedMessage());
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w(context.getString(R.string.log_tag), "Error writing document", e);
        String message = context.getString(R.string.something_wrong);
        QuizUtilsKt.showToast(context, Toast.LENGTH_SHORT, message);
    }

    @Override
    public final void onResponse(Object response) {
        Log.d(context.getString(R.string.log_tag), "Done");
    }
}
