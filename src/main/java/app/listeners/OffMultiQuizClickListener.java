/*
 * Starts a new activity on each row tap, after a press animation on that row's card. Unlike the
 * fact-row listener it has no special case, so every row opens.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.OffMultiQuizActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

/**
 * Row click handler that opens OffMultiQuizActivity with the row's file name and the game id.
 */
public final class OffMultiQuizClickListener implements View.OnClickListener {
    public final SubCatAdapter.FactViewHolder viewHolder;

    public final SubCatAdapter adapter;

    /**
     * Index into adapter.subCats, fixed at construction; an index outside the list throws from get
     * on click.
     */
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$vh0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        viewHolder.cardView.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.press));
        Intent intent = new Intent(adapter.context, OffMultiQuizActivity.class);
        intent.putExtra("fileName", adapter.subCats.get(position).getFile());
        // The adapter's mode goes out under "gameID", so every row of one adapter passes the same
        // value.
        intent.putExtra("gameID", adapter.mode);
        startActivity(adapter.context, intent);
    }

    public OffMultiQuizClickListener(SubCatAdapter.FactViewHolder viewHolder, SubCatAdapter adapter, int i) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.position = i;
    }

    /**
     * Logs the call, then skips a null intent; otherwise it starts the activity from the given
     * context.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
