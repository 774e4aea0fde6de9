/*
 * Reorders the facts shown in FactsActivity and returns to the first card.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.R;

import java.util.Collections;

import quiz.spelling.util.QuizUtils;

public final class ShuffleClickListener implements View.OnClickListener {
	public final FactsActivity activity;

	public ShuffleClickListener(FactsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		// The adapter's own list is shuffled in place, which is why the adapter must then be told
		// its data changed so the cards redraw.
		Collections.shuffle(activity.adapter.facts);
		activity.adapter.notifyDataSetChanged();
		// The old index would now point at a different fact, so the stack jumps back to the first
		// card.
		activity.binding.cardStackView.setCurrentItem(0);
		String shuffleToast = activity.getString(R.string.fact_shuffled_toast);
		QuizUtils.showToast(activity, shuffleToast, Toast.LENGTH_SHORT);
	}
}
