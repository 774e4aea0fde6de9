/*
 * Bound to one adapter row with the row's position captured at creation time. A click animates the
 * card and opens FactsActivity for that subcategory's file.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.R;

import quiz.spelling.util.QuizUtils;

public final class OpenFileClickListener implements View.OnClickListener {
	public final SubCatAdapter.FactViewHolder holder;
	public final SubCatAdapter adapter;
	public final int position;

	public OpenFileClickListener(SubCatAdapter.FactViewHolder holder, SubCatAdapter adapter, int position) {
		this.holder = holder;
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		holder.cardView.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.press));
		// Only position 0 is special: when its count is zero, a toast is shown instead of opening
		// an empty facts screen. Any other position opens even if its count is zero.
		if (position == 0 && adapter.subcats.get(position).getCount() == 0) {
			String toastMessage = adapter.context.getString(R.string.fav_fact_toast);
			QuizUtils.showToast(adapter.context, toastMessage, Toast.LENGTH_SHORT);
		} else {
			Intent intent = new Intent(adapter.context, FactsActivity.class);
			// The file name of the same subcategory is passed under the "fileName" extra.
			intent.putExtra("fileName", adapter.subcats.get(position).getFile());
			adapter.context.startActivity(intent);
		}
	}
}
