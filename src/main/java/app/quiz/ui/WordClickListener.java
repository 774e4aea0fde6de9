package app.quiz.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a FavWordSheet with the word, definition and example of the tapped row.
 */
public final class WordClickListener implements View.OnClickListener {
    public final WordListAdapter.WordViewHolder holder;
    public final WordListAdapter adapter;
    public final int position;

    public WordClickListener(WordListAdapter.WordViewHolder holder, WordListAdapter ada, int position) {
        this.holder = holder;
        this.adapter = ada;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WordListAdapter.WordViewHolder holder = this.holder;
        WordListAdapter ada = this.adapter;
        int position = this.position;

        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(ada, "this$0");
        holder.card.startAnimation(AnimationUtils.loadAnimation(ada.activity, R.anim.press));
        // Reads shownWords, so position indexes the currently shown list.
        String word = ada.shownWords.get(position).getWord();
        String definition = ada.shownWords.get(position).getDefinition();
        String example = ada.shownWords.get(position).getExample();
        FavWordSheet fragment = new FavWordSheet();
        Bundle annotate = new Bundle();
        annotate.putString("word", word);
        annotate.putString("definition", definition);
        annotate.putString("example", example);
        fragment.u0(annotate);
        // A fresh sheet is made per click, with a FavWordsReloader bound to this adapter as its
        // dismiss listener.
        fragment.dismissListener = new FavWordsReloader(ada);
        fragment.F0(ada.activity.r(), "FWBottomSheet");
    }
}
