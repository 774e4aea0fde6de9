/*
 * Groups three callbacks for MainActivity: the result of an interactive Google sign-in, the
 * completion of a silent sign-in task, and an earned ad reward. A failed silent sign-in builds a
 * sign-in client and launches its intent through mainActivity.signInLauncher. Sign-in outcomes are
 * only logged under the app's log tag. Rewards are forwarded to mainActivity.grantReward.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class MainAuthCallbacks implements ActivityResultCallback, OnCompleteListener, OnUserEarnedRewardListener {

    public final MainActivity mainActivity;

    public MainAuthCallbacks(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Any other result code, including a cancel, is ignored without writing a log line.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A RESULT_OK that carries no data intent fails here with a NullPointerException
            // before any log line is written.
            Intrinsics.checkNotNull(data);
            GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A null sign-in result is treated the same as an unsuccessful one and logged as
            // failed.
            if (signInResult != null && signInResult.isSuccess()) {
                Log.d(mainActivity.getString(R.string.log_tag), "Sign In Success");
            } else {
                Log.d(mainActivity.getString(R.string.log_tag), "Sign In Failed");
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Log.d(mainActivity.getString(R.string.log_tag), "Auto Sign In Success");
        } else {
            Log.d(mainActivity.getString(R.string.log_tag), "Auto Sign In Failed");
            // Fall back to an interactive sign-in with app-folder access
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                    .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata")).build();
            Intrinsics.checkNotNullExpressionValue(options, "Builder(GoogleSignInOpti\u2026DRIVE_APPFOLDER)).build()");
            // A new options object and client are built on every failed silent attempt; nothing is
            // cached between attempts.
            GoogleSignInClient client = GoogleSignIn.getClient(mainActivity, options);
            Intrinsics.checkNotNullExpressionValue(client, "getClient(this, signInOptions)");
            Intent signInIntent = client.getSignInIntent();
            Intrinsics.checkNotNullExpressionValue(signInIntent, "signInClient.signInIntent");
            // The result of this interactive sign-in comes back through the callback registered
            // with signInLauncher, not through this method.
            mainActivity.signInLauncher.launch(signInIntent);
        }
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        // The reward item's type and amount are not read, so every earned reward calls grantReward
        // in the same way.
        mainActivity.grantReward();
    }
}
