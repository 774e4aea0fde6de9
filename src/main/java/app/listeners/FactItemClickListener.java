package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

/**
 * Click handler for one row of a WordsPackAdapter list; it opens FactsActivity for that row's
 * file.
 */
public final class FactItemClickListener implements View.OnClickListener {
    public final WordsPackAdapter.ViewHolder viewHolder;

    public final WordsPackAdapter adapter;

    /**
     * Captured when the row is bound and used to index items on every click, so it must still be
     * in range when the click arrives.
     */
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WordsPackAdapter.ViewHolder viewHolder = this.viewHolder;
        WordsPackAdapter wordsPackAdapter = this.adapter;
        int i = this.position;
        f8.j_2.e(viewHolder, "$vh0");
        f8.j_2.e(wordsPackAdapter, "this$0");
        viewHolder.card.startAnimation(AnimationUtils.loadAnimation(wordsPackAdapter.context, R.anim.press));
        // Only the item at position 0 is blocked, and only when its count is zero; every other row
        // opens even with a count of zero.
        if (i != 0 || wordsPackAdapter.items.get(i).getCount() != 0) {
            Intent intent = new Intent(wordsPackAdapter.context, FactsActivity.class);
            intent.putExtra("fileName", wordsPackAdapter.items.get(i).getFile());
            startActivity(wordsPackAdapter.context, intent);
            return;
        }
        Context context = wordsPackAdapter.context;
        String string = context.getString(R.string.fav_fact_toast);
        f8.j_2.d(string, "icontext.getString(R.string.fav_fact_toast)");
        QuizUtilsKt.showToast(context, 0, string);
    }

    public FactItemClickListener(WordsPackAdapter.ViewHolder viewHolder, WordsPackAdapter wordsPackAdapter, int i) {
        this.viewHolder = viewHolder;
        this.adapter = wordsPackAdapter;
        this.position = i;
    }

    /**
     * Logs the call and skips a null intent; a non-null one goes straight to
     * Context.startActivity.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
