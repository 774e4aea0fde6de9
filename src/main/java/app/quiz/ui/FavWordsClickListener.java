/*
 * On click it animates iconThree and opens FavWordsActivity, but only when the saved favourite
 * words list has at least one entry. Otherwise it shows a short toast.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.welvilia.quiz.spelling.FavWordsActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;

import quiz.spelling.util.QuizUtils;

public final class FavWordsClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public FavWordsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		activity.binding.iconThree.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
		// The list is reloaded through QuizUtils on every click, so words saved since the screen
		// opened are counted.
		if (QuizUtils.loadFavWords(activity).getWords().size() > 0) {
			Intent intent = new Intent(activity, FavWordsActivity.class);
			activity.startActivity(intent);
		} else {
			String toastMessage = activity.getString(R.string.fav_word_toast);
			QuizUtils.showToast(activity, toastMessage, Toast.LENGTH_SHORT);
		}
	}
}
