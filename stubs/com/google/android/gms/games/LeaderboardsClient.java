// Stand-in for com.google.android.gms.games.LeaderboardsClient: keeps the best submitted score per leaderboard (readable through Games).
package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    LeaderboardsClient() {
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS").setPackage("com.google.android.gms"));
    }

    public void submitScore(String leaderboardId, long score) {
        Games.state().bestScores.merge(leaderboardId, score, Math::max);
    }
}
