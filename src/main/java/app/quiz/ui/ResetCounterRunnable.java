/*
 * Sets the MainActivity counter field back to zero when run, and changes nothing else.
 */
package app.quiz.ui;

import com.welvilia.quiz.spelling.MainActivity;

public final class ResetCounterRunnable implements Runnable {
	public final MainActivity activity;

	public ResetCounterRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.counter = 0;
	}
}
