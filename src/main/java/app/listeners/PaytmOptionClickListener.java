/*
 * Marks Paytm as the chosen payment option on the claim form. It writes "Paytm" into the shared
 * selection holder, lets the activity reset the option visuals, then highlights the Paytm card and
 * text and changes the input hint.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.res.ResourcesCompat;

import com.welvilia.quiz.spelling.ClaimPrizeActivity;
import com.welvilia.quiz.spelling.R;

import app.ui.binding.ItemInputBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PaytmOptionClickListener implements View.OnClickListener {
    public final ClaimPrizeActivity activity;
    public final Ref.ObjectRef selectedOption;

    public PaytmOptionClickListener(ClaimPrizeActivity activity, Ref.ObjectRef selectedOption) {
        this.activity = activity;
        this.selectedOption = selectedOption;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(selectedOption, "$selectedOption");
        ItemInputBinding itemInputBinding = activity.binding;
        // Each binding access rechecks for null and throws UninitializedPropertyAccessException
        // naming "binding" if the activity never set it.
        if (itemInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        itemInputBinding.paytmCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
        // The value is stored before any visual change, so the selection holds even if a later
        // binding access throws.
        selectedOption.element = "Paytm";
        // Highlighting comes after resetOptions(), so whatever that call restores is then
        // overridden for the Paytm card alone; reversing the order could leave it unhighlighted.
        activity.resetOptions();
        ItemInputBinding itemInputBinding2 = activity.binding;
        if (itemInputBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The dtd5 card background with white text is the selected look applied to this option.
        itemInputBinding2.paytmCard.setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dtd5, null));
        ItemInputBinding itemInputBinding3 = activity.binding;
        if (itemInputBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        itemInputBinding3.paytmText.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
        ItemInputBinding itemInputBinding4 = activity.binding;
        if (itemInputBinding4 != null) {
            // Only the hint changes; any text already typed in the field is kept.
            itemInputBinding4.inputField.setHint("Enter Paytm Number");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
