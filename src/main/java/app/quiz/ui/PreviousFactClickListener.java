/*
 * Moves the facts card stack back one card.
 */
package app.quiz.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.R;

public final class PreviousFactClickListener implements View.OnClickListener {
	public final FactsActivity activity;

	public PreviousFactClickListener(FactsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		// At index 0 the click does nothing at all, with no animation and no toast, unlike the
		// next-card button.
		if (activity.binding.cardStackView.getCurrentItem() > 0) {
			activity.binding.iconThird.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
			activity.binding.cardStackView.setCurrentItem(activity.binding.cardStackView.getCurrentItem() - 1);
		}
	}
}
