/*
 * Opens the screen for a game card in GameCardAdapter, picking it by the game id of the
 * sub-category at the card's position. The press animation always plays first. Id 0 opens the
 * daily quiz and id 7 opens nothing. Every other id opens the sub-category screen with that id as
 * the "gameID" extra.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.DailyQuizActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SubCategoryActivity;
import com.safedk.android.utils.Logger;

public final class GameItemClickListener implements View.OnClickListener {
    public final GameCardAdapter.GameViewHolder holder;
    public final GameCardAdapter adapter;
    public final int position;

    public GameItemClickListener(GameCardAdapter.GameViewHolder holder, GameCardAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        holder.cardView.startAnimation(AnimationUtils
                .loadAnimation(adapter.icontext, R.anim.press));
        // Unlike ad rows, game rows index subCats directly with the adapter position.
        int gameId = adapter.subCats[position].getGameId();
        switch (gameId) {
            case 0:
                Intent intent = new Intent(adapter.icontext,
                        DailyQuizActivity.class);
                startActivityLogged(adapter.icontext, intent);
                break;
            // Id 7 ends after the animation without starting any screen.
            case 7:
                break;
            default:
                Intent intent1 = new Intent(adapter.icontext,
                        SubCategoryActivity.class);
                // The id goes under the "gameID" key, the same key MainShortcutClickListener uses
                // when it opens this screen with 5.
                intent1.putExtra("gameID", gameId);
                startActivityLogged(adapter.icontext, intent1);
                break;
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
