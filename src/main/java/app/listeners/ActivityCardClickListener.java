/*
 * Handles taps on three different cards, and the constructor's action picks both the branch and
 * the types that activity and data are cast to. Action 0 runs on the prize screen: it animates the
 * card, stores a fixed option string in the shared holder and calls resetOptions. It then
 * highlights this card and changes the input hint to ask for an email. Action 1 stores the current
 * day code in preferences, hides the badge and opens a bottom sheet. Any other action animates the
 * server button and passes the saved data to saveUserDataFromServer with a ConflictCardAction
 * callback.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.ui.binding.ConflictCardBinding;
import app.ui.binding.GridScreenBinding;
import app.ui.binding.ItemInputBinding;

import com.welvilia.quiz.spelling.ClaimPrizeActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.UserSavedData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared listener for three screens. action decides both the activity type and what data holds: 0
 * expects ClaimPrizeActivity with the selected-option holder, 1 expects MainActivity with a
 * SharedPreferences.Editor, and anything else expects MainActivity with UserSavedData.
 */
public final class ActivityCardClickListener implements View.OnClickListener {
  public final int action;
  public final AppCompatActivity activity;
  public final Object data;

  /**
   * Nothing is checked here. If action, activity type and data type don't match, the casts in
   * onClick throw ClassCastException only when the view is tapped.
   */
  public ActivityCardClickListener(AppCompatActivity activity, Object data, int action) {
    this.action = action;
    this.activity = activity;
    this.data = data;
  }

  @Override
  public final void onClick(View view) {
    // Each branch reads the binding from the activity again before each use. A null binding means
    // it was never set, and throwUninitializedPropertyAccessException throws, so the throw null
    // after it is never reached.
    switch (this.action) {
      case 0: {
        ClaimPrizeActivity claimPrizeActivity = (ClaimPrizeActivity) this.activity;
        // The holder object is shared with whoever built this listener, so a value written to its
        // element field is seen by that code after the click.
        kotlin.jvm.internal.Ref.ObjectRef selectedOption = (kotlin.jvm.internal.Ref.ObjectRef) this.data;
        Intrinsics.checkNotNullParameter(claimPrizeActivity, "this$0");
        Intrinsics.checkNotNullParameter(selectedOption, "$selectedOption");
        ItemInputBinding itemInputBinding = claimPrizeActivity.binding;
        if (itemInputBinding != null) {
            itemInputBinding.amazonCard.startAnimation(AnimationUtils.loadAnimation(claimPrizeActivity, R.anim.press));
            selectedOption.element = "Amazon";
            // The highlight and text colour below are set after resetOptions returns, so whatever
            // resetOptions changes on the cards is overridden for this card.
            claimPrizeActivity.resetOptions();
            ItemInputBinding itemInputBinding2 = claimPrizeActivity.binding;
            if (itemInputBinding2 != null) {
                itemInputBinding2.amazonCard.setCardBackgroundColor(ResourcesCompat.getColor(claimPrizeActivity.getResources(), R.color.dtd5, null));
                ItemInputBinding itemInputBinding3 = claimPrizeActivity.binding;
                if (itemInputBinding3 != null) {
                    itemInputBinding3.amazonText.setTextColor(ResourcesCompat.getColor(claimPrizeActivity.getResources(), R.color.white, null));
                    ItemInputBinding itemInputBinding4 = claimPrizeActivity.binding;
                    if (itemInputBinding4 != null) {
                        itemInputBinding4.inputField.setHint("Enter Email Id");
                        return;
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
        MainActivity mainActivity = (MainActivity) this.activity;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.data;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        GridScreenBinding gridScreenBinding = mainActivity.binding;
        if (gridScreenBinding != null) {
            gridScreenBinding.wordOfTheDayButton.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.press));
            // The day code is put under the pref_daily_wotd_code key. apply commits the edit to
            // memory at once and writes it to disk in the background.
            editor.putInt(mainActivity.getString(R.string.pref_daily_wotd_code), mainActivity.getDayCode());
            editor.apply();
            GridScreenBinding gridScreenBinding2 = mainActivity.binding;
            if (gridScreenBinding2 != null) {
                // GONE, so the badge also gives up its space in the layout.
                gridScreenBinding2.wordOfTheDayBadge.setVisibility(View.GONE);
                // The tag names the fragment inside the activity's support fragment manager.
                new WordOfTheDayBottomSheet().show(mainActivity.getSupportFragmentManager(), "WOTDBottomSheet");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      default: {
        MainActivity mainActivity = (MainActivity) this.activity;
        UserSavedData userSavedData = (UserSavedData) this.data;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ConflictCardBinding conflictCardBinding = mainActivity.conflictCardBinding;
        if (conflictCardBinding != null) {
            conflictCardBinding.useServerButton.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.press));
            // This path does not dismiss the conflict card itself; what happens after the save is
            // left to saveUserDataFromServer and the ConflictCardAction callback.
            QuizUtilsKt.saveUserDataFromServer(mainActivity, userSavedData, new ConflictCardAction(mainActivity));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("conflictCardBinding");
        throw null;
      }
    }
  }
}
