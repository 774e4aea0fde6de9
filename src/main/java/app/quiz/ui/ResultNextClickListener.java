/*
 * Handles the next button on the result screen: it either starts QuizActivity on the following
 * level or finishes the activity.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.ResultActivity;

public final class ResultNextClickListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final int levelIndex;
    public final int levelCount;
    public final String fileName;
    public final int levelId;

    public ResultNextClickListener(ResultActivity activity, int levelIndex, int levelCount, String fileName, int levelId) {
        this.activity = activity;
        this.levelIndex = levelIndex;
        this.levelCount = levelCount;
        this.fileName = fileName;
        this.levelId = levelId;
    }

    @Override
    public final void onClick(View v) {
        // Game id 0 and the last level both end in finish(). For example, with levelCount 10,
        // levelIndex 9 finishes. With levelIndex 3 and levelId 12, it launches levelIndex 4 with
        // levelId 13, taking the next id as one more than the current.
        if(activity.gameId != 0 && levelIndex != levelCount - 1) {

            Intent intent = new Intent(activity, QuizActivity.class);
            intent.putExtra("fileName", fileName);
            intent.putExtra("gameID", activity.gameId);
            intent.putExtra("catID", activity.catId);
            intent.putExtra("levelId", levelId + 1);
            intent.putExtra("levelIndex", levelIndex + 1);
            activity.startActivity(intent);
        } else{
            activity.finish();
        }
    }
}
