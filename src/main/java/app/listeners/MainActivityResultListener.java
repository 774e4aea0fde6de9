/*
 * Serves the main screen as an activity-result callback in two modes and as a rewarded-ad
 * callback. Mode 0 reads an OK result with the legacy GoogleSignInApi and only logs whether
 * sign-in succeeded. Any other mode turns an OK result into a Google account, exchanges its ID
 * token for a Firebase credential and signs in to Firebase. Completion goes to the activity's
 * signInComplete listener. When an ad reports an earned reward, the activity grants it.
 */
package app.listeners;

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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

public final class MainActivityResultListener implements ActivityResultCallback, OnUserEarnedRewardListener {

    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                // Non-OK results, such as a cancelled sign-in, are ignored without logging in mode
                // 0.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // requireNonNull throws if an OK result carries no data intent.
                    GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(Objects.requireNonNull(data));
                    if (signInResult != null && signInResult.isSuccess()) {
                        Log.d(activity.getString(R.string.log_tag), "Sign In Success");
                    } else {
                        Log.d(activity.getString(R.string.log_tag), "Sign In Failed");
                    }
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                // Logs the raw data before the result code is checked, so cancelled results are
                // logged too.
                Log.d("Cool", String.valueOf(result.getData()));
                // The same check as in mode 0.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Log.d(activity.getString(R.string.log_tag), "Activity.RESULT_OK");
                    Task<GoogleSignInAccount> accountTask = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                    try {
                        // getResult(ApiException.class) rethrows a failed sign-in task as
                        // ApiException, which the catch below logs.
                        GoogleSignInAccount account = Objects.requireNonNull(accountTask.getResult(ApiException.class));
                        Log.d(activity.getString(R.string.log_tag), "firebaseAuthWithGoogle:" + account.getId());
                        String idToken = Objects.requireNonNull(account.getIdToken());
                        // The access token argument is null because only the ID token is
                        // exchanged.
                        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                        // Passing the activity makes the listener activity-scoped, so Play
                        // services removes it when the activity stops.
                        FirebaseAuth.getInstance().signInWithCredential(credential)
                                .addOnCompleteListener(activity, activity.signInComplete);
                    } catch (ApiException e) {
                        Log.w(activity.getString(R.string.log_tag), "Google sign in failed", e);
                    }
                } else {
                    // Non-OK results log both the code and the data to help trace why sign-in did
                    // not finish.
                    Log.d(activity.getString(R.string.log_tag),
                            "Activity.RESULT_NO_OK " + result.getResultCode() + "data " + result.getData());
                }
                return;
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The reward itself is ignored; the activity decides what to grant.
        this.activity.grantReward();
    }

    public MainActivityResultListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }
}
