/*
 * On click it animates iconFour and branches on whether QuizUtils reports a signed-in account. If
 * one exists, a task is built through the games client for that account, and its result is
 * delivered on the main thread to SignInIntentSuccessListener. If none exists, it calls the
 * activity's startSignIn instead.
 */
package app.quiz.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import quiz.spelling.util.QuizUtils;

public final class SignInClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public SignInClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		activity.binding.iconFour.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));

		if (QuizUtils.getSignedInAccount(activity) != null) {
			// signed in: request the Play Games intent and hand it to the success listener
			GoogleSignInAccount account = QuizUtils.getSignedInAccount(activity);
			// The account is fetched a second time, so the result is checked again. A null here
			// ends in a NullPointerException before the games client is built.
			if (account == null) {
				throw new NullPointerException();
			}
			Preconditions.checkNotNull(account, "GoogleSignInAccount must not be null");
			GoogleApi<Games.GamesOptions> gamesClient = new c.g.b.b.i.h.g_2(activity, Games.a(account));
			c.g.b.b.d.k.k.m remoteCall = c.g.b.b.i.h.f_2.a;
			c.g.b.b.d.k.k.o.a_2 callBuilder = new c.g.b.b.d.k.k.o.a_2<>(null);
			callBuilder.a = new c.g.b.b.i.h.c_2(remoteCall);
			Task intentTask = gamesClient.c(0, callBuilder.a());
			SignInIntentSuccessListener successListener = new SignInIntentSuccessListener(activity);
			// The success listener runs on the main thread, so it can touch the activity's views.
			intentTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
		} else {
			// With no signed-in account, the activity's own sign-in flow is started instead.
			activity.startSignIn();
		}
	}
}
