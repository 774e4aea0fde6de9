/*
 * Moves from the result screen to the next quiz level, or closes the result screen when there is
 * no game or no next level. The next QuizActivity gets the same file, game and category, with
 * levelId and levelIndex each increased by one.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.ResultActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class NextLevelClickListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final String fileName;
    public final int levelCount;
    public final int levelId;
    public final int levelIndex;

    public NextLevelClickListener(ResultActivity resultActivity, int levelIndex, int levelCount, String fileName, int levelId) {
        this.activity = resultActivity;
        this.levelIndex = levelIndex;
        this.levelCount = levelCount;
        this.fileName = fileName;
        this.levelId = levelId;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Without a game or on the last level, just close the result screen.
        if (activity.gameId == 0 || levelIndex == levelCount - 1) {
            activity.finish();
            return;
        }
        Intent intent = new Intent(activity, QuizActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("gameID", activity.gameId);
        intent.putExtra("catID", activity.catId);
        intent.putExtra("levelId", levelId + 1);
        intent.putExtra("levelIndex", levelIndex + 1);
        // The result screen is not finished on this path, so it stays beneath the new quiz.
        startActivity(activity, intent);
    }

    // Starts the activity unless no intent is given.
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
