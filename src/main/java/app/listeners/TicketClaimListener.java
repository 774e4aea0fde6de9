/*
 * Completes a leaderboard ticket claim once the Volley request replies: it sets the loading flag
 * from the reply, adds the claimed tickets to the stored count, shows the new total and a toast,
 * sends the total to the cloud field ticketCount, and swaps the claim button for a claimed label.
 * The isLoading flag it writes is the one LeaderboardClaimListener checks before opening the prize
 * screen.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import app.ui.binding.LeaderboardBinding;
import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Volley listener of the prize-ticket claim on the leaderboard: ticketAmount is the number of
 * tickets to add.
 */
public final class TicketClaimListener implements Response.Listener {
    public final LeaderboardActivity activity;
    public final int ticketAmount;

    public TicketClaimListener(LeaderboardActivity leaderboardActivity, int i) {
        this.activity = leaderboardActivity;
        this.ticketAmount = i;
    }

    @Override
    public final void onResponse(Object obj) {
        // The reply must be a String; any other type throws ClassCastException.
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the exact string "true" sets isLoading; any other reply, or null, clears it.
        activity.isLoading = "true".equals(it);
        SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.pref_file), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get\u2026g(R.string.pref_file), 0)");
        // A missing count starts from 25: with nothing stored and ticketAmount 5, total becomes 30
        // and is written back.
        int total = sharedPreferences.getInt(activity.getString(R.string.pref_ticket_count), 25) + ticketAmount;
        sharedPreferences.edit().putInt(activity.getString(R.string.pref_ticket_count), total).apply();
        LeaderboardBinding leaderboardBinding = activity.binding;
        if (leaderboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        leaderboardBinding.ticketCount.setText(String.valueOf(total));
        String message = activity.getString(R.string.n_ticket_claimed, Integer.valueOf(ticketAmount));
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.n_ticket_claimed, pm)");
        QuizUtilsKt.showToast(activity, Toast.LENGTH_SHORT, message);
        // The cloud gets the same total that was stored and displayed.
        QuizUtilsKt.updateCloudField(activity, total, "ticketCount");
        LeaderboardBinding leaderboardBinding2 = activity.binding;
        if (leaderboardBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        leaderboardBinding2.claimLabel.setText(activity.getString(R.string.claimed_prize));
        LeaderboardBinding leaderboardBinding3 = activity.binding;
        if (leaderboardBinding3 != null) {
            // The claim area no longer takes up space.
            leaderboardBinding3.claimButton.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
