/*
 * Finishes the silent sign-in attempt on the main screen. On success it only logs. On failure it
 * falls back to interactive sign-in: it builds a Games sign-in client that also requests the Drive
 * app-data scope and launches that client's intent through the activity's signInLauncher, whose
 * callback receives the outcome. When attached as a failure listener, it logs the exception and
 * shows a short generic error toast.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class GoogleSignInListener implements OnCompleteListener, OnFailureListener {

    public final MainActivity activity;

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d(activity.getString(R.string.log_tag), "Auto Sign In Success");
        } else {
            Log.d(activity.getString(R.string.log_tag), "Auto Sign In Failed");
            // Fall back to the interactive sign-in flow
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                    .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata")).build();
            // A new client is built on each failed attempt, from the options just above.
            GoogleSignInClient client = GoogleSignIn.getClient(activity, options);
            Intent signInIntent = client.getSignInIntent();
            // signInLauncher must already be registered by the activity; launch returns at once
            // and the result arrives at that launcher's callback, not here.
            activity.signInLauncher.launch(signInIntent);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.w(activity.getString(R.string.log_tag), "Error getting documents: ", exc);
        String message = activity.getString(R.string.something_wrong);
        // Toast.LENGTH_SHORT keeps the generic error message brief.
        QuizUtilsKt.showToast(activity, Toast.LENGTH_SHORT, message);
    }

    public GoogleSignInListener(MainActivity activity) {
        this.activity = activity;
    }
}
