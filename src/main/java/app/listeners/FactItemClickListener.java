/*
 * Opens the fact screen for a tapped row and passes the row's file name to FactsActivity under the
 * "fileName" extra. The one exception is the first row when its count is zero, which shows a short
 * toast instead.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

/**
 * Click handler for one fact-pack row of a SubCatAdapter list; it opens FactsActivity for that row's
 * file.
 */
public final class FactItemClickListener implements View.OnClickListener {
    public final SubCatAdapter.FactViewHolder viewHolder;

    public final SubCatAdapter adapter;

    /**
     * Index into adapter.subCats, fixed when the listener is made; it is not updated if the list
     * later changes, and an out-of-range index throws on click.
     */
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$vh0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        viewHolder.cardView.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.press));
        // Only row 0 with a zero count is blocked: row 0 with count 3 opens, and row 2 with count
        // 0 still opens.
        if (position != 0 || adapter.subCats.get(position).getCount() != 0) {
            Intent intent = new Intent(adapter.context, FactsActivity.class);
            intent.putExtra("fileName", adapter.subCats.get(position).getFile());
            startActivity(adapter.context, intent);
            return;
        }
        Context context = adapter.context;
        String string = context.getString(R.string.fav_fact_toast);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "icontext.getString(R.string.fav_fact_toast)");
        QuizUtilsKt.showToast(context, Toast.LENGTH_SHORT, string);
    }

    public FactItemClickListener(SubCatAdapter.FactViewHolder viewHolder, SubCatAdapter adapter, int position) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Logs the call, then returns without doing anything for a null intent; otherwise it starts
     * the activity from the given context.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
