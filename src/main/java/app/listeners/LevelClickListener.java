/*
 * Handles a tap on one level card. It plays the press animation, then either opens QuizActivity
 * for that level or, if the level is locked, shows a long toast. The lock state lives in a shared
 * BooleanRef captured when the card was bound, so the click reads whatever was last written to it.
 * Quiz identifiers come from the adapter's fields, and the level comes from the position given at
 * construction.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class LevelClickListener implements View.OnClickListener {

    public final LevelAdapter.LevelViewHolder holder;
    public final LevelAdapter adapter;
    public final BooleanRef lockState;
    public final int position;

    @Override
    public final void onClick(View v) {
        this.holder.cardView.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.press));
        // element true means locked; only an unlocked level starts the quiz.
        if (!this.lockState.element) {
            Intent intent = new Intent(adapter.context, QuizActivity.class);
            intent.putExtra("fileName", adapter.fileName);
            intent.putExtra("gameID", adapter.gameId);
            intent.putExtra("catID", adapter.catId);
            // Both the level id and levelIndex come from the captured position: position 2, for
            // example, sends levels[2]'s id and levelIndex 2.
            intent.putExtra("levelId", adapter.levels[position].getLevelId());
            intent.putExtra("levelIndex", position);
            safedkStartActivity(adapter.context, intent);
        } else {
            Context context = adapter.context;
            String message = context.getString(R.string.level_lock_msg);
            QuizUtilsKt.showToast(context, Toast.LENGTH_LONG, message);
        }
    }

    public LevelClickListener(LevelAdapter.LevelViewHolder holder, LevelAdapter adapter, BooleanRef lockState, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.lockState = lockState;
        this.position = position;
    }

    // Starts the activity, logging the call for SafeDK.
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns after logging, without starting anything.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
