/*
 * Moves the facts card stack forward one card at a time, stopping at index factCount - 1. At the
 * last card it shows a toast instead of moving.
 */
package app.quiz.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.R;

import quiz.spelling.util.QuizUtils;

public final class NextFactClickListener implements View.OnClickListener {
	public final FactsActivity activity;

	public NextFactClickListener(FactsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		// For example, with factCount 10 the indexes run 0 to 9. Index 8 moves to 9, while index 9
		// shows the toast, and the press animation plays only when the card actually moves.
		if (activity.binding.cardStackView.getCurrentItem() < activity.factCount - 1) {
			activity.binding.iconSecond.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
			activity.binding.cardStackView.setCurrentItem(activity.binding.cardStackView.getCurrentItem() + 1);
		} else {
			String lastToast = activity.getString(R.string.fact_last_toast);
			QuizUtils.showToast(activity, lastToast, Toast.LENGTH_SHORT);
		}
	}
}
