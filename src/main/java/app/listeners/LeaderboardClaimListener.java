/*
 * Opens ClaimPrizeActivity for a leaderboard prize when the claim button is pressed, passing the
 * prize id and type captured at construction as the id and type extras. Clicks are ignored while
 * the activity's isLoading flag is set, a flag that TicketClaimListener assigns from its server
 * reply.
 */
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

public final class LeaderboardClaimListener implements View.OnClickListener {
    public final LeaderboardActivity activity;
    public final String id;
    public final String type;

    public LeaderboardClaimListener(LeaderboardActivity activity, String id, String type) {
        this.activity = activity;
        this.id = id;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // No animation or navigation happens while loading, so repeated taps do nothing until
        // isLoading is false again.
        if (activity.isLoading) {
            return;
        }
        LeaderboardBinding leaderboardBinding = activity.binding;
        if (leaderboardBinding != null) {
            leaderboardBinding.claimButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
            Intent intent = new Intent(activity, ClaimPrizeActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            startActivity(activity, intent);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Starts the activity unless no intent is given.
    public static void startActivity(Context context, Intent intent) {
        // Logged before the null check, so a null intent still produces the log line.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
