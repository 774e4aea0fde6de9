/*
 * Handles a tap on a game card in the list. After the press animation, row 0 opens the daily quiz
 * screen and any other row opens the subcategory screen for its game. The game id is read from the
 * adapter's gameData at the row position and passed on as the gameID extra.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.DailyQuizActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SubCategoryActivity;

public final class GameItemClickListener implements View.OnClickListener {
  public final GameListAdapter.GameViewHolder holder;
  public final GameListAdapter adapter;
  public final int position;

  public GameItemClickListener(GameListAdapter.GameViewHolder holder, GameListAdapter adapter, int position) {
    this.holder = holder;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    holder.cardView.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.press));
    if (position == 0) {
      Intent dailyQuizIntent = new Intent(adapter.context,
          DailyQuizActivity.class);
      adapter.context.startActivity(dailyQuizIntent);
    } else {
      // Row 0 always goes to the daily quiz, so gameData index 0 is never read here.
      int currentGameID = adapter.gameData[position].getGameId();
      Intent gameCategoryIntent = new Intent(adapter.context,
          SubCategoryActivity.class);
      gameCategoryIntent.putExtra("gameID", currentGameID);
      adapter.context.startActivity(gameCategoryIntent);
    }
  }
}
