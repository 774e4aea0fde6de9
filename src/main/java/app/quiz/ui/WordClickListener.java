/*
 * Opens a FavWordSheet for the word at a fixed position in a WordListAdapter's shownWords list.
 * The word, definition and example go to the sheet as arguments, and a FavWordsReloader built from
 * the adapter is set as the sheet's dismissListener.
 */
package app.quiz.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;

public final class WordClickListener implements View.OnClickListener {
    public final WordListAdapter.WordViewHolder holder;
    public final WordListAdapter adapter;
    public final int position;

    public WordClickListener(WordListAdapter.WordViewHolder holder, WordListAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        holder.card.startAnimation(AnimationUtils.loadAnimation(adapter.activity, R.anim.press));
        // position indexes shownWords at tap time, so it must still be in range if the list has
        // changed since the row was bound.
        String word = adapter.shownWords.get(position).getWord();
        String definition = adapter.shownWords.get(position).getDefinition();
        String example = adapter.shownWords.get(position).getExample();
        FavWordSheet fragment = new FavWordSheet();
        Bundle args = new Bundle();
        args.putString("word", word);
        args.putString("definition", definition);
        args.putString("example", example);
        fragment.u0(args);
        // The listener is set before F0 is called with tag "FWBottomSheet".
        fragment.dismissListener = new FavWordsReloader(adapter);
        fragment.F0(adapter.activity.r(), "FWBottomSheet");
    }
}
