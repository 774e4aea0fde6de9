package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import app.ui.binding.ProfileCardBinding;
import app.ui.binding.GridScreenBinding;
import app.ui.binding.UpdateDialogBinding;
import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler shared by several home-screen controls. index picks the action: 0 opens About,
 * 1 opens the tile menu, 2 shows the update card and any other value shows the profile card.
 */
public final class MainCardClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MainCardClickListener(MainActivity activity, int i) {
         this.index = i;
         this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.index != 0) {
            if (this.index != 1) {
                if (this.index != 2) {
                    MainActivity newMainActivity = this.activity;
                    Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
                    // profileCardBinding and updateCardBinding are checked apart from tileBinding.
                    // A missing one throws UninitializedPropertyAccessException under its own
                    // name.
                    ProfileCardBinding profileCardBinding = newMainActivity.profileCardBinding;
                    if (profileCardBinding != null) {
                        CardView cardView = profileCardBinding.profileCard;
                        Intrinsics.checkNotNullExpressionValue(cardView, "profileCardBinding.profileCard");
                        newMainActivity.showCard(cardView, 1);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("profileCardBinding");
                    throw null;
                }
                MainActivity newMainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(newMainActivity2, "this$0");
                UpdateDialogBinding updateCardBinding = newMainActivity2.updateCardBinding;
                if (updateCardBinding != null) {
                    CardView cardView2 = updateCardBinding.updateCard;
                    Intrinsics.checkNotNullExpressionValue(cardView2, "updateCardBinding.updateCard");
                    newMainActivity2.showCard(cardView2, 2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("updateCardBinding");
                throw null;
            }
            MainActivity newMainActivity3 = this.activity;
            Intrinsics.checkNotNullParameter(newMainActivity3, "this$0");
            GridScreenBinding tileBinding = newMainActivity3.binding;
            if (tileBinding != null) {
                tileBinding.panelButton.startAnimation(AnimationUtils.loadAnimation(newMainActivity3, R.anim.press));
                newMainActivity3.preparePanel();
                // tileBinding is re-read and null-checked before each step. If it goes missing,
                // the throw comes midway, after some options may already be visible.
                GridScreenBinding tileBinding2 = newMainActivity3.binding;
                if (tileBinding2 != null) {
                    tileBinding2.panel.setVisibility(View.VISIBLE);
                    GridScreenBinding tileBinding3 = newMainActivity3.binding;
                    if (tileBinding3 != null) {
                        // All three options are made visible, but only optionTwo and optionThree
                        // get listeners here. optionOne keeps whatever it had.
                        tileBinding3.panelBackground.setVisibility(View.VISIBLE);
                        GridScreenBinding tileBinding4 = newMainActivity3.binding;
                        if (tileBinding4 != null) {
                            tileBinding4.panelPrimaryButton.setVisibility(View.VISIBLE);
                            GridScreenBinding tileBinding5 = newMainActivity3.binding;
                            if (tileBinding5 != null) {
                                tileBinding5.panelSecondaryButton.setVisibility(View.VISIBLE);
                                GridScreenBinding tileBinding6 = newMainActivity3.binding;
                                if (tileBinding6 != null) {
                                    tileBinding6.panel.startAnimation(AnimationUtils.loadAnimation(newMainActivity3, R.anim.zoomin));
                                    // menuOpen is set as soon as the zoom-in animation starts, not
                                    // when it ends.
                                    newMainActivity3.panelShown = true;
                                    GridScreenBinding tileBinding7 = newMainActivity3.binding;
                                    if (tileBinding7 != null) {
                                        // New listeners are created on every open and replace the
                                        // previous ones.
                                        tileBinding7.panelPrimaryButton.setOnClickListener(new MainAdClickListener(newMainActivity3, 1));
                                        GridScreenBinding tileBinding8 = newMainActivity3.binding;
                                        if (tileBinding8 != null) {
                                            tileBinding8.panelSecondaryButton.setOnClickListener(new MainClickListener(newMainActivity3, 3));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            MainActivity newMainActivity4 = this.activity;
            Intrinsics.checkNotNullParameter(newMainActivity4, "this$0");
            GridScreenBinding tileBinding9 = newMainActivity4.binding;
            if (tileBinding9 != null) {
                tileBinding9.aboutButton.startAnimation(AnimationUtils.loadAnimation(newMainActivity4, R.anim.press));
                // The intent is started from the activity itself, so no new-task flag is needed.
                startActivitySafely(newMainActivity4, new Intent(newMainActivity4, AboutActivity.class));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Starts intent from context and ignores a null intent. The log line is written before the
     * null check, so it appears even when nothing starts.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
