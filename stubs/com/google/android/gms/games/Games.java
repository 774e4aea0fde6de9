// Stand-in for com.google.android.gms.games.Games: clients that record what is reported in this process; the static getters read it back for tests.
package com.google.android.gms.games;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.FirebaseApp;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Games {
    final Set<String> unlocked = new LinkedHashSet<>();
    final Map<String, Integer> steps = new LinkedHashMap<>();
    final Map<String, Long> bestScores = new LinkedHashMap<>();

    private Games() {
    }

    static Games state() {
        return FirebaseApp.getInstance().get(Games.class, Games::new);
    }

    public static AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account) {
        return new AchievementsClient();
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient();
    }

    /** Test read-back: achievement ids unlocked so far. */
    public static Set<String> getUnlockedAchievements() {
        return Collections.unmodifiableSet(state().unlocked);
    }

    /** Test read-back: the highest step count set per achievement id. */
    public static Map<String, Integer> getAchievementSteps() {
        return Collections.unmodifiableMap(state().steps);
    }

    /** Test read-back: the best score submitted per leaderboard id. */
    public static Map<String, Long> getSubmittedScores() {
        return Collections.unmodifiableMap(state().bestScores);
    }
}
