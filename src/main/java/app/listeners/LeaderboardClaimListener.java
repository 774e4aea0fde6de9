package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.ui.binding.LeaderboardBinding;
import com.welvilia.quiz.spelling.ClaimPrizeActivity;
import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens ClaimPrizeActivity for one leaderboard prize, passing its id and type through as extras.
 */
public final class LeaderboardClaimListener implements View.OnClickListener {
    public final LeaderboardActivity activity;
    public final String id;
    public final String type;

    public LeaderboardClaimListener(LeaderboardActivity leaderboardActivity, String id, String type) {
        this.activity = leaderboardActivity;
        this.id = id;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        LeaderboardActivity leaderboardActivity = this.activity;
        String id = this.id;
        String type = this.type;
        Intrinsics.checkNotNullParameter(leaderboardActivity, "this$0");
        // While isLoading is true, clicks are ignored entirely, with no animation.
        // TicketClaimListener sets isLoading from the server reply.
        if (leaderboardActivity.isLoading) {
            return;
        }
        LeaderboardBinding leaderboardBinding = leaderboardActivity.binding;
        if (leaderboardBinding != null) {
            leaderboardBinding.claimButton.startAnimation(AnimationUtils.loadAnimation(leaderboardActivity, R.anim.press));
            Intent intent = new Intent(leaderboardActivity, ClaimPrizeActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            startActivity(leaderboardActivity, intent);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Starts the activity unless no intent is given.
    public static void startActivity(Context context, Intent intent) {
        // The log line is written on every call, even when intent is null and nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
