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

    public final int action;
    public final MainActivity activity;

    public MainPanelClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                GridScreenBinding gridScreenBinding = mainActivity.binding;
                if (gridScreenBinding != null) {
                    gridScreenBinding.panelButton.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.press));
                    // preparePanel runs before any panel view is shown or animated.
                    mainActivity.preparePanel();
                    GridScreenBinding gridScreenBinding2 = mainActivity.binding;
                    if (gridScreenBinding2 != null) {
                        gridScreenBinding2.panel.setVisibility(0);
                        GridScreenBinding gridScreenBinding3 = mainActivity.binding;
                        if (gridScreenBinding3 != null) {
                            gridScreenBinding3.panelBackground.setVisibility(0);
                            GridScreenBinding gridScreenBinding4 = mainActivity.binding;
                            if (gridScreenBinding4 != null) {
                                gridScreenBinding4.panelPrimaryButton.setVisibility(0);
                                GridScreenBinding gridScreenBinding5 = mainActivity.binding;
                                if (gridScreenBinding5 != null) {
                                    gridScreenBinding5.panelSecondaryButton.setVisibility(0);
                                    GridScreenBinding gridScreenBinding6 = mainActivity.binding;
                                    if (gridScreenBinding6 != null) {
                                        gridScreenBinding6.panel.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.zoomin));
                                        // panelShown becomes true only after every view above was
                                        // set up. A missing binding throws before this line,
                                        // possibly leaving some panel views already visible.
                                        mainActivity.panelShown = true;
                                        GridScreenBinding gridScreenBinding7 = mainActivity.binding;
                                        if (gridScreenBinding7 != null) {
                                            // New listeners are created on every open and replace
                                            // the earlier ones, so repeated opens do not stack
                                            // handlers.
                                            gridScreenBinding7.panelPrimaryButton.setOnClickListener(new MainAdClickListener(mainActivity, 1));
                                            GridScreenBinding gridScreenBinding8 = mainActivity.binding;
                                            if (gridScreenBinding8 != null) {
                                                gridScreenBinding8.panelSecondaryButton.setOnClickListener(new MainClickListener(mainActivity, 3));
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
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                GridScreenBinding gridScreenBinding9 = mainActivity2.binding;
                if (gridScreenBinding9 != null) {
                    gridScreenBinding9.competitionButton.startAnimation(AnimationUtils.loadAnimation(mainActivity2, R.anim.press));
                    Intent intent = new Intent(mainActivity2, CompGiveMainActivity.class);
                    // The competition screen is opened with type set to comp.
                    intent.putExtra("type", "comp");
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mainActivity2, intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                MainActivity mainActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                GridScreenBinding gridScreenBinding10 = mainActivity3.binding;
                if (gridScreenBinding10 != null) {
                    gridScreenBinding10.leaderboardButton.startAnimation(AnimationUtils.loadAnimation(mainActivity3, R.anim.press));
                    // Signed-in users get the leaderboards intent, which is handed to
                    // MainActivity$d only on success; a failure does nothing here. Anyone not
                    // signed in goes through signIn instead, and no leaderboard opens on this tap.
                    if (GoogleSignIn.getLastSignedInAccount(mainActivity3) != null) {
                        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(mainActivity3);
                        Intrinsics.checkNotNull(lastSignedInAccount);
                        Games.getLeaderboardsClient(mainActivity3, lastSignedInAccount).getAllLeaderboardsIntent().addOnSuccessListener(new CallbackAdapter2(new MainActivityAchievementsListener(mainActivity3), 0));
                    } else {
                        mainActivity3.signIn();
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }context.startActivity(intent);
    }
}
