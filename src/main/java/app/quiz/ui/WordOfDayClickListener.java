package app.quiz.ui;

import android.view.View;

import com.welvilia.quiz.spelling.MainActivity;

/**
 * Each click shows a new word-of-the-day bottom sheet under the tag "WOTDBottomSheet".
 */
public final class WordOfDayClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public WordOfDayClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		WordOfTheDaySheet sheet = new WordOfTheDaySheet();
		sheet.F0(activity.r(), "WOTDBottomSheet");
	}
}
