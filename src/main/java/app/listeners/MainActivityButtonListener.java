/*
 * Handles five buttons of the main screen, chosen by action. Actions 0 and 1 both open the shop: 0
 * does so only while shopLocked is false and without animation, and 1 always does after animating
 * the shop button. Actions 2 and 3 close the update and profile cards. Any other action is the
 * use-local choice on the conflict card, which calls saveProgressToCloud and then dismisses the
 * card.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import app.ui.binding.ConflictCardBinding;
import app.ui.binding.GridScreenBinding;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.UpdateDialogBinding;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityButtonListener implements View.OnClickListener {
  public final int action;
  public final MainActivity activity;

  public MainActivityButtonListener(MainActivity mainActivity, int action) {
    this.action = action;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // While shopLocked is true the tap is ignored with no feedback.
        if (!activity.shopLocked) {
          logAndStartActivity(activity, new Intent(activity, ShopActivity.class));
        }
        return;
      }
      case 1: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        GridScreenBinding binding = activity.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding.shopButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
        logAndStartActivity(activity, new Intent(activity, ShopActivity.class));
        return;
      }
      case 2: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        UpdateDialogBinding updateCardBinding = activity.updateCardBinding;
        if (updateCardBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("updateCardBinding");
          throw null;
        }
        CardView cardView = updateCardBinding.updateCard;
        Intrinsics.checkNotNullExpressionValue(cardView, "updateCardBinding.updateCard");
        // MainActivity's dismissCard takes a card number: 1 for the profile card, 2 for the update
        // card and 3 for the conflict card.
        activity.dismissCard(cardView, 2);
        return;
      }
      case 3: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ProfileCardBinding profileCardBinding = activity.profileCardBinding;
        if (profileCardBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("profileCardBinding");
          throw null;
        }
        CardView cardView = profileCardBinding.profileCard;
        Intrinsics.checkNotNullExpressionValue(cardView, "profileCardBinding.profileCard");
        activity.dismissCard(cardView, 1);
        return;
      }
      default: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConflictCardBinding conflictCardBinding = activity.conflictCardBinding;
        if (conflictCardBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("conflictCardBinding");
          throw null;
        }
        conflictCardBinding.useLocalButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
        // The card is dismissed right after saveProgressToCloud returns, with no check of its
        // result.
        QuizUtilsKt.saveProgressToCloud(activity);
        ConflictCardBinding conflictCardBinding2 = activity.conflictCardBinding;
        if (conflictCardBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("conflictCardBinding");
          throw null;
        }
        CardView cardView = conflictCardBinding2.conflictCard;
        Intrinsics.checkNotNullExpressionValue(cardView, "conflictCardBinding.conflictCard");
        activity.dismissCard(cardView, 3);
        return;
      }
    }
  }

  // Logs the call, then starts the activity unless the intent is null.
  public static void logAndStartActivity(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    context.startActivity(intent);
  }
}
