// Stand-in for com.google.android.gms.games.AchievementsClient: records unlocks and steps (readable through Games).
package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AchievementsClient {
    AchievementsClient() {
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS").setPackage("com.google.android.gms"));
    }

    public void unlock(String id) {
        Games.state().unlocked.add(id);
    }

    /** Steps only go up; the result says whether this call raised them. */
    public Task<Boolean> setStepsImmediate(String id, int numSteps) {
        Integer old = Games.state().steps.get(id);
        boolean raised = old == null || numSteps > old;
        if (raised) Games.state().steps.put(id, numSteps);
        return Tasks.forResult(raised);
    }
}
