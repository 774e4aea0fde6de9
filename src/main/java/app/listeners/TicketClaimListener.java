package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.Response;
import app.ui.binding.LeaderboardBinding;
import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.R;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Volley listener of the prize-ticket claim: owner is a LeaderboardActivity and ticketAmount is the
 * number of tickets to add.
 */
public final class TicketClaimListener implements Response.Listener {
    public final Object owner;
    public final int ticketAmount;

    public TicketClaimListener(Object obj, int i) {
        this.owner = obj;
        this.ticketAmount = i;
    }

    @Override
    public final void onResponse(Object obj) {
        LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.owner;
        int i = this.ticketAmount;
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(leaderboardActivity, "this$0");
        // isLoading is true only when the reply is exactly "true". While it is true,
        // LeaderboardClaimListener ignores clicks.
        leaderboardActivity.isLoading = Intrinsics.areEqual(it, "true");
        SharedPreferences sharedPreferences = leaderboardActivity.getSharedPreferences(leaderboardActivity.getString(R.string.pref_file), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get\u2026g(R.string.pref_file), 0)");
        // The count defaults to 25 when it has never been stored. For example, with no stored
        // count and ticketAmount 10, the total is 35. The sum is not checked for overflow.
        int i3 = sharedPreferences.getInt(leaderboardActivity.getString(R.string.pref_ticket_count), 25) + i;
        // The new total is stored locally, shown in the text and sent to the cloud field
        // ticketCount. The toast shows only ticketAmount.
        sharedPreferences.edit().putInt(leaderboardActivity.getString(R.string.pref_ticket_count), i3).apply();
        LeaderboardBinding leaderboardBinding = leaderboardActivity.binding;
        if (leaderboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        leaderboardBinding.ticketCount.setText(String.valueOf(i3));
        String string = leaderboardActivity.getString(R.string.n_ticket_claimed, Integer.valueOf(i));
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.n_ticket_claimed, pm)");
        QuizUtilsKt.showToast(leaderboardActivity, 0, string);
        QuizUtilsKt.updateCloudField(leaderboardActivity, i3, "ticketCount");
        LeaderboardBinding leaderboardBinding2 = leaderboardActivity.binding;
        if (leaderboardBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        leaderboardBinding2.claimLabel.setText(leaderboardActivity.getString(R.string.claimed_prize));
        LeaderboardBinding leaderboardBinding3 = leaderboardActivity.binding;
        if (leaderboardBinding3 != null) {
            // 8 is View.GONE, so the claim area no longer takes up space.
            leaderboardBinding3.claimButton.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
