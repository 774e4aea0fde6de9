/*
 * Restarts the quiz just played by sending QuizActivity the extras that identify it. Which extras
 * are sent depends on whether the result activity's game id is 0.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.ResultActivity;

public final class ResultReplayClickListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final int day;
    public final int month;
    public final int year;
    public final String fileName;
    public final int levelId;
    public final int levelIndex;

    public ResultReplayClickListener(ResultActivity activity, int day, int month, int year, String fileName, int levelId, int levelIndex) {
        this.activity = activity;
        this.day = day;
        this.month = month;
        this.year = year;
        this.fileName = fileName;
        this.levelId = levelId;
        this.levelIndex = levelIndex;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, QuizActivity.class);
        // Game id 0 replays by date, sending only day, month, year and gameID 0. Any other id
        // replays the stored level with levelId and levelIndex unchanged, whereas
        // ResultNextClickListener adds one to both.
        if(activity.gameId == 0) {
            intent.putExtra("day", day);
            intent.putExtra("gameID", 0);
            intent.putExtra("month", month);
            intent.putExtra("year", year);
        } else {
            intent.putExtra("fileName", fileName);
            intent.putExtra("gameID", activity.gameId);
            intent.putExtra("catID", activity.catId);
            intent.putExtra("levelId", levelId);
            intent.putExtra("levelIndex", levelIndex);
        }
        activity.startActivity(intent);
    }
}
