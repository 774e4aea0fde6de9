/*
 * Handles taps on the main screen, with which choosing the action: 0 opens the shop, 1 shows
 * Google Play Games achievements and any other value starts Facebook login. The achievements path
 * needs an existing Google sign-in and otherwise asks the activity to sign in. Its result arrives
 * later through a success listener. startActivityLogged is the route by which the shop is started.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.NewMainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;
import com.safedk.android.utils.Logger;

import java.util.List;

import app.ui.binding.ProfileCardBinding;
import app.ui.binding.TileBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all take the Facebook login path.
     */
    public final int which;
    public final NewMainActivity activity;

    public MainActivityClickListener(NewMainActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0:
                NewMainActivity activity = this.activity;
                // Guests get no response from the shop button.
                if (!activity.isGuest) {
                    Intent intent = new Intent(activity, ShopActivity.class);
                    startActivityLogged(activity, intent);
                }

                return;
            case 1:
                activity = this.activity;
                TileBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.press);
                binding.imageC.startAnimation(animation);

                Task achievementsIntent;
                // A null last account means no Google sign-in yet, so the activity's sign-in is
                // started instead and no achievements request is made on this tap.
                if (GoogleSignIn.getLastSignedInAccount(activity) != null) {

                    // The account is read again; checkNotNull passes because it was just found
                    // non-null.
                    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
                    Intrinsics.checkNotNull(account);
                    AchievementsClient achievementsClient = Games.getAchievementsClient(activity, account);
                    achievementsIntent = achievementsClient.getAchievementsIntent();
                    NewMainActivity.AchievementsHandler handler = new NewMainActivity.AchievementsHandler(activity);
                    // The achievements Intent arrives later; on success it goes through the
                    // SuccessListenerAdapter to the activity's AchievementsHandler, and no failure
                    // listener is attached.
                    achievementsIntent.addOnSuccessListener(new SuccessListenerAdapter(handler, 0));
                } else {
                    activity.signIn();
                }

                return;
            default:
                activity = this.activity;
                ProfileCardBinding profileCardBinding = activity.profileCardBinding;
                if (profileCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("profileCardBinding");
                    throw null;
                }

                animation = AnimationUtils.loadAnimation(activity, R.anim.press);
                profileCardBinding.loginButton.startAnimation(animation);
                LoginManager loginManager = LoginManager.Companion.getInstance();
                // The login result comes back through this callback manager, so it must be set
                // before the button is used; an unset one throws
                // UninitializedPropertyAccessException.
                CallbackManagerImpl callbackManager = activity.callbackManager;
                if (callbackManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
                    throw null;
                }

                // Read permissions asked of Facebook: public profile, email and friends list.
                List<String> permissions = CollectionsKt.listOf(new String[]{"public_profile", "email", "user_friends"});
                loginManager.logInWithReadPermissions(activity, callbackManager, permissions);
                return;
        }
    }

    /** Logs the call, then starts the activity unless the intent is null. */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
