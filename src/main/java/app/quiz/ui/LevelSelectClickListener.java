/*
 * Handles a tap on a level card, and the press animation always plays. An unlocked level starts
 * QuizActivity with the adapter's file, game and category ids plus the level's id and index; a
 * locked level shows a long toast instead.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Ref;

import quiz.spelling.util.QuizUtils;

public final class LevelSelectClickListener implements View.OnClickListener {
    public final LevelListAdapter.LevelViewHolder holder;
    public final LevelListAdapter adapter;
    public final Ref.BooleanRef locked;
    public final int position;

    public LevelSelectClickListener(LevelListAdapter.LevelViewHolder holder, LevelListAdapter adapter, Ref.BooleanRef locked, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.locked = locked;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        holder.card.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.press));
        // locked is a shared Ref.BooleanRef read at click time, so it holds the current value from
        // the binding code, not the value when the listener was made.
        if(!locked.element) {
            Intent intent = new Intent(adapter.context, QuizActivity.class);
            // These extra keys must match the ones QuizActivity reads; ResultNextClickListener and
            // ResultReplayClickListener send the same set.
            intent.putExtra("fileName", adapter.fileName);
            intent.putExtra("gameID", adapter.gameId);
            intent.putExtra("catID", adapter.catId);
            intent.putExtra("levelId", adapter.levels[position].getLevelId());
            intent.putExtra("levelIndex", position);
            adapter.context.startActivity(intent);
        }else{
            Context context = adapter.context;
            String msg = context.getString(R.string.level_lock_msg);
            QuizUtils.showToast(context, msg, Toast.LENGTH_LONG);
        }
    }
}
