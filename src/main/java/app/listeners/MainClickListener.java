/*
 * Handles clicks on the main screen, chosen by an integer code. The actions are: open the shop,
 * retry silent sign-in and earn methods, open the daily quiz, refresh the ticket display, or start
 * Google sign-in from the profile card. Most branches read late-set MainActivity fields and throw
 * if they are still null. The sign-in branch instead logs and returns when resultLauncherG has not
 * been set yet.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.welvilia.quiz.spelling.DailyQuizActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.safedk.android.utils.Logger;

import app.ui.binding.GridScreenBinding;
import app.ui.binding.ProfileCardBinding;

public final class MainClickListener implements View.OnClickListener {

    /**
     * 0 opens the shop, 1 signs in silently and then calls tryNewEarnMethods, 2 opens the daily
     * quiz, 3 calls updateTicketUi, and any other value starts the profile-card sign-in.
     */
    public final int action;

    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GridScreenBinding gridScreenBinding = activity.binding;
                if (gridScreenBinding != null) {
                    gridScreenBinding.shopButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    startActivity(activity, new Intent(activity, ShopActivity.class));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.signInSilently();
                activity.tryNewEarnMethods();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GridScreenBinding gridScreenBinding2 = activity.binding;
                if (gridScreenBinding2 != null) {
                    gridScreenBinding2.dailyQuizButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    startActivity(activity, new Intent(activity, DailyQuizActivity.class));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.updateTicketUi();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProfileCardBinding profileCardBinding = activity.profileCardBinding;
                if (profileCardBinding != null) {
                    profileCardBinding.signInButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // Only this field is checked softly: an unset resultLauncherG logs "Not
                    // Initialized" and returns, while an unset googleSignInClient after this check
                    // throws.
                    if (activity.resultLauncherG != null) {
                        GoogleSignInClient googleSignInClient = activity.googleSignInClient;
                        if (googleSignInClient != null) {
                            Intent signInIntent = googleSignInClient.getSignInIntent();
                            Intrinsics.checkNotNullExpressionValue(signInIntent, "googleSignInClient.signInIntent");
                            // resultLauncherG is read again after the earlier null check, so the
                            // throw below is reached only if it becomes null in between.
                            ActivityResultLauncher<Intent> activityResultLauncher = activity.resultLauncherG;
                            if (activityResultLauncher != null) {
                                activityResultLauncher.launch(signInIntent);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("resultLauncherG");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                            throw null;
                        }
                    } else {
                        Log.d("Cool", "Not Initialized");
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profileCardBinding");
                    throw null;
                }
        }
    }

    /**
     * Logs the call, then skips a null intent; otherwise it starts the activity from the given
     * context.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
