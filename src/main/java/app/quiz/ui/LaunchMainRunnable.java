/*
 * Starts MainActivity from the given SplashActivity whenever it runs. The splash activity itself
 * is not finished here.
 */
package app.quiz.ui;

import android.content.Intent;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.SplashActivity;

public final class LaunchMainRunnable implements Runnable {
	public final SplashActivity activity;

	public LaunchMainRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
	}
}
