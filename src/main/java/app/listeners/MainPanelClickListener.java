/*
 * Handles taps on three buttons of the main screen, picking the behavior from the action code
 * given at construction. Each branch first plays the press animation on its own button through the
 * activity's binding. It then reveals and wires the panel, launches the competition screen through
 * the static startActivity helper, or opens leaderboards or the sign-in flow. The listener keeps
 * no state of its own: it reads and writes the activity's binding, panelShown flag and methods, so
 * that binding must be set before any tap or the click throws.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.CompGiveMainActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.MainActivityAchievementsListener;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.safedk.android.utils.Logger;

import app.ui.binding.GridScreenBinding;

/**
 * action selects the button: 0 opens the panel, 1 opens the competition screen, and any other
 * value opens leaderboards.
 */
public final class MainPanelClickListener implements View.OnClickListener {

    /**
     * Read on every click to pick the branch. Because it is final, a listener always performs the
     * same button's behavior, so each button needs its own instance.
     */
    public final int action;
    /**
     * Held as a strong reference, so while this listener stays attached to a view it also keeps
     * the activity reachable.
     */
    public final MainActivity activity;

    public MainPanelClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // No branch falls through: each ends in a return or a throw, so exactly one button
        // behavior runs per click.
        switch (this.action) {
            case 0: {
                // Kotlin parameter check on the captured activity; if it is null the click throws
                // here, before any view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GridScreenBinding gridScreenBinding = activity.binding;
                if (gridScreenBinding != null) {
                    // The press feedback plays on panelButton before preparePanel is called, so
                    // the button reacts before any panel work is done.
                    gridScreenBinding.panelButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // preparePanel runs before any panel view is shown or animated.
                    activity.preparePanel();
                    // The binding is read again from the activity before each use instead of
                    // reusing the first local, so views come from whatever binding the activity
                    // holds after preparePanel.
                    GridScreenBinding gridScreenBinding2 = activity.binding;
                    if (gridScreenBinding2 != null) {
                        gridScreenBinding2.panel.setVisibility(View.VISIBLE);
                        GridScreenBinding gridScreenBinding3 = activity.binding;
                        if (gridScreenBinding3 != null) {
                            gridScreenBinding3.panelBackground.setVisibility(View.VISIBLE);
                            GridScreenBinding gridScreenBinding4 = activity.binding;
                            if (gridScreenBinding4 != null) {
                                gridScreenBinding4.panelPrimaryButton.setVisibility(View.VISIBLE);
                                GridScreenBinding gridScreenBinding5 = activity.binding;
                                if (gridScreenBinding5 != null) {
                                    gridScreenBinding5.panelSecondaryButton.setVisibility(View.VISIBLE);
                                    GridScreenBinding gridScreenBinding6 = activity.binding;
                                    if (gridScreenBinding6 != null) {
                                        // The zoom-in starts only once the panel, its background
                                        // and both buttons are visible, so the whole panel appears
                                        // with the animation.
                                        gridScreenBinding6.panel.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                                        // panelShown becomes true only after every view above was
                                        // set up. A missing binding throws before this line,
                                        // possibly leaving some panel views already visible.
                                        activity.panelShown = true;
                                        GridScreenBinding gridScreenBinding7 = activity.binding;
                                        if (gridScreenBinding7 != null) {
                                            // New listeners are created on every open and replace
                                            // the earlier ones, so repeated opens do not stack
                                            // handlers.
                                            gridScreenBinding7.panelPrimaryButton.setOnClickListener(new MainAdClickListener(activity, 1));
                                            GridScreenBinding gridScreenBinding8 = activity.binding;
                                            if (gridScreenBinding8 != null) {
                                                // The secondary button gets MainClickListener with
                                                // code 3 and the primary gets MainAdClickListener
                                                // with code 1; both are wired only after panelShown
                                                // is set.
                                                gridScreenBinding8.panelSecondaryButton.setOnClickListener(new MainClickListener(activity, 3));
                                                return;
                                            }
                                            // Each nested check ends with throw null, so a missing
                                            // binding stops the method at the first view that
                                            // needs it.
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GridScreenBinding gridScreenBinding9 = activity.binding;
                if (gridScreenBinding9 != null) {
                    gridScreenBinding9.competitionButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // Explicit intent targeting CompGiveMainActivity, launched through the helper
                    // below rather than directly on the activity.
                    Intent intent = new Intent(activity, CompGiveMainActivity.class);
                    // The competition screen is opened with type set to comp.
                    intent.putExtra("type", "comp");
                    startActivity(activity, intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GridScreenBinding gridScreenBinding10 = activity.binding;
                if (gridScreenBinding10 != null) {
                    // The press animation plays before the sign-in check, so the button reacts the
                    // same way whether the user is signed in or not.
                    gridScreenBinding10.leaderboardButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // Signed-in users get the leaderboards intent, which is handed to
                    // MainActivityAchievementsListener only on success; a failure does nothing here. Anyone not
                    // signed in goes through signIn instead, and no leaderboard opens on this tap.
                    if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
                        // The account is fetched again after the null test; checkNotNull throws if
                        // it became null between the two calls.
                        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
                        Intrinsics.checkNotNull(lastSignedInAccount);
                        // The leaderboards client is built from the activity and this account; the
                        // success callback is wrapped in FunctionCallbackAdapter with code 0.
                        Games.getLeaderboardsClient(activity, lastSignedInAccount).getAllLeaderboardsIntent().addOnSuccessListener(new FunctionCallbackAdapter(new MainActivityAchievementsListener(activity), 0));
                    } else {
                        activity.signIn();
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * Launches an intent from any Context after writing a fixed debug log line. A null intent
     * returns quietly, launching nothing and throwing nothing. An exception from
     * context.startActivity, such as ActivityNotFoundException, reaches the caller.
     */
    public static void startActivity(Context context, Intent intent) {
        // The log is written before the null test, so even a null intent leaves a trace line.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
