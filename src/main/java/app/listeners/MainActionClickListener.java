/*
 * Routes taps on the main screen's controls back into MainActivity, chosen by mode. Mode 0 shows
 * the Play Games achievements when a Google account is signed in, and starts sign-in otherwise.
 * Mode 1 opens the category list and mode 2 dismisses the update card. Any other mode signs out of
 * Firebase and Facebook, clears preferences and returns to the sign-in screen. Modes 0 and 1 play
 * the press animation on their control first.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.welvilia.quiz.spelling.CategoryActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.MainActivityAchievementsListener;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;
import com.safedk.android.utils.Logger;

public final class MainActionClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainActionClickListener(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.binding.achievementsImage.startAnimation(AnimationUtils
                        .loadAnimation(activity, R.anim.press));
                if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
                    // The achievements client is built from the same last signed-in account that
                    // the check above found to be non-null.
                    AchievementsClient badgesClient = Games.getAchievementsClient(activity, GoogleSignIn.getLastSignedInAccount(activity));
                    Task<Intent> intentTask = badgesClient.getAchievementsIntent();
                    MainActivityAchievementsListener callback = new MainActivityAchievementsListener(activity);
                    // The achievements intent is produced asynchronously, so it is delivered
                    // through a success listener that wraps a MainActivityAchievementsListener for
                    // this activity.
                    intentTask.addOnSuccessListener(new TaskSuccessListener(callback, 1));
                } else {
                    activity.signIn();
                }
                break;
            case 1:
                activity.binding.categoryCard.startAnimation(AnimationUtils
                        .loadAnimation(activity, R.anim.press));
                startActivityLogged(activity, new Intent(activity, CategoryActivity.class));
                break;
            case 2:
                CardView cardView = activity.updateCardBinding.updateCard;
                // Mode 2 plays no animation; the update card is handed to dismissCard together
                // with the value 2.
                activity.dismissCard(cardView, 2);
                break;
            default:
                // Sign out of every account, then return to the sign-in screen.
                com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
                com.facebook.login.LoginManager.getInstance().logOut();
                QuizUtilsKt.clearAllPreferences(activity);
                // finish only schedules the activity to close, so the following startActivity
                // still runs on it, and the main screen is not left behind on the back stack.
                activity.finish();
                startActivityLogged(activity, new Intent(activity, SignInActivity.class));
                break;
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
