/*
 * Handles two buttons on the main screen: index 0 shows all Google Play Games leaderboards, and
 * any other index passes the click on to NewMainActivity.onActionButtonClick. Leaderboards need a
 * signed-in Google account; without one the click starts sign-in instead. The leaderboard intent
 * arrives asynchronously from a Task, and a SuccessCallbackListener wrapping
 * NewMainActivity.LeaderboardIntentCallback receives it.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.ui.binding.TileBinding;
import com.welvilia.quiz.spelling.NewMainActivity;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class MainLeaderboardClickListener implements View.OnClickListener {
    public final NewMainActivity activity;
    /**
     * 0 selects the leaderboard tile; any other value selects the action button.
     */
    public final int index;

    public MainLeaderboardClickListener(NewMainActivity newMainActivity, int i) {
        this.index = i;
        this.activity = newMainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                NewMainActivity newMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
                TileBinding tileBinding = newMainActivity.binding;
                if (tileBinding != null) {
                    tileBinding.imageG.startAnimation(AnimationUtils.loadAnimation(newMainActivity, R.anim.press));
                    if (GoogleSignIn.getLastSignedInAccount(newMainActivity) != null) {
                        // The account is fetched again for use; the check above makes the non-null
                        // assertion hold.
                        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(newMainActivity);
                        Intrinsics.checkNotNull(lastSignedInAccount);
                        Task allLeaderboardsIntent = Games.getLeaderboardsClient(newMainActivity, lastSignedInAccount).getAllLeaderboardsIntent();
                        NewMainActivity.LeaderboardIntentCallback callback = new NewMainActivity.LeaderboardIntentCallback(newMainActivity);
                        // Only success gets a listener here; no failure listener is added, so a
                        // failed task shows nothing from this code.
                        allLeaderboardsIntent.addOnSuccessListener(new SuccessCallbackListener(callback, 2));
                        return;
                    }
                    newMainActivity.signIn();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                NewMainActivity newMainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(newMainActivity2, "this$0");
                // No press animation here; onActionButtonClick handles the whole click.
                newMainActivity2.onActionButtonClick();
                return;
        }
    }
}
