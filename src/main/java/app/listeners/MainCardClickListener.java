/*
 * Dispatches home-screen clicks on MainActivity by index, reading the activity's binding fields at
 * click time. Each path fetches its binding, throws UninitializedPropertyAccessException named
 * after the field if it is null, and otherwise acts on the activity: starting AboutActivity,
 * opening the ticket panel, or handing a card to showCard. The panel path runs preparePanel, makes
 * the panel views visible, starts the zoom-in, sets panelShown and attaches new listeners to the
 * panel's two buttons.
 */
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
 * 1 opens the ticket panel, 2 shows the update card and any other value shows the profile card.
 */
public final class MainCardClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always takes the same path on every click.
     */
    public final int index;
    public final MainActivity activity;

    public MainCardClickListener(MainActivity activity, int i) {
         this.index = i;
         this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The nested index tests send any value other than 0, 1 or 2, negatives included, to the
        // profile card path.
        if (this.index != 0) {
            if (this.index != 1) {
                if (this.index != 2) {
                    // activity is null-checked separately in each branch, so a null activity
                    // throws before any binding is read.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // profileCardBinding and updateCardBinding are checked apart from binding. A
                    // missing one throws UninitializedPropertyAccessException under its own name.
                    ProfileCardBinding profileCardBinding = activity.profileCardBinding;
                    if (profileCardBinding != null) {
                        CardView cardView = profileCardBinding.profileCard;
                        Intrinsics.checkNotNullExpressionValue(cardView, "profileCardBinding.profileCard");
                        // The profile card is passed to showCard with 1, and the update card below
                        // with 2.
                        activity.showCard(cardView, 1);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("profileCardBinding");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UpdateDialogBinding updateCardBinding = activity.updateCardBinding;
                if (updateCardBinding != null) {
                    CardView cardView2 = updateCardBinding.updateCard;
                    Intrinsics.checkNotNullExpressionValue(cardView2, "updateCardBinding.updateCard");
                    activity.showCard(cardView2, 2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("updateCardBinding");
                throw null;
            }
            Intrinsics.checkNotNullParameter(activity, "this$0");
            GridScreenBinding gridScreenBinding = activity.binding;
            if (gridScreenBinding != null) {
                // startAnimation does not block, so preparePanel runs while the press animation
                // plays.
                gridScreenBinding.panelButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                // preparePanel is called before any panel view is made visible.
                activity.preparePanel();
                // binding is re-read and null-checked before each step. If it goes missing, the
                // throw comes midway, after some panel views may already be visible.
                GridScreenBinding gridScreenBinding2 = activity.binding;
                if (gridScreenBinding2 != null) {
                    gridScreenBinding2.panel.setVisibility(View.VISIBLE);
                    GridScreenBinding gridScreenBinding3 = activity.binding;
                    if (gridScreenBinding3 != null) {
                        // The background and both buttons are made visible, and only the two
                        // buttons get listeners here.
                        gridScreenBinding3.panelBackground.setVisibility(View.VISIBLE);
                        GridScreenBinding gridScreenBinding4 = activity.binding;
                        if (gridScreenBinding4 != null) {
                            gridScreenBinding4.panelPrimaryButton.setVisibility(View.VISIBLE);
                            GridScreenBinding gridScreenBinding5 = activity.binding;
                            if (gridScreenBinding5 != null) {
                                gridScreenBinding5.panelSecondaryButton.setVisibility(View.VISIBLE);
                                GridScreenBinding gridScreenBinding6 = activity.binding;
                                if (gridScreenBinding6 != null) {
                                    // The zoom-in animation is loaded anew on each click.
                                    gridScreenBinding6.panel.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
                                    // panelShown is set as soon as the zoom-in animation starts, not
                                    // when it ends.
                                    activity.panelShown = true;
                                    GridScreenBinding gridScreenBinding7 = activity.binding;
                                    if (gridScreenBinding7 != null) {
                                        // Each opening replaces the buttons' previous listeners
                                        // with new ones: MainAdClickListener with 1 on the primary
                                        // button and MainClickListener with 3 on the secondary.
                                        gridScreenBinding7.panelPrimaryButton.setOnClickListener(new MainAdClickListener(activity, 1));
                                        GridScreenBinding gridScreenBinding8 = activity.binding;
                                        if (gridScreenBinding8 != null) {
                                            gridScreenBinding8.panelSecondaryButton.setOnClickListener(new MainClickListener(activity, 3));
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
            // The About path reads only binding, not the card bindings.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            GridScreenBinding gridScreenBinding9 = activity.binding;
            if (gridScreenBinding9 != null) {
                // AboutActivity is started right after the press animation begins, without waiting
                // for it to finish.
                gridScreenBinding9.aboutButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                startActivitySafely(activity, new Intent(activity, AboutActivity.class));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Writes a fixed log line through Logger, then starts the intent from context unless the
     * intent is null.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
