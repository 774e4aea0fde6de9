package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.res.ResourcesCompat;

import com.welvilia.quiz.spelling.ClaimPrizeActivity;
import com.welvilia.quiz.spelling.R;

import app.ui.binding.ItemInputBinding;
import f8.j_2;
import f8.q_2;

public final class PaytmOptionClickListener implements View.OnClickListener {
    public final ClaimPrizeActivity activity;
    public final q_2 selectedOption;

    public PaytmOptionClickListener(ClaimPrizeActivity activity, q_2 selectedOption) {
        this.activity = activity;
        this.selectedOption = selectedOption;
    }

    @Override
    public final void onClick(View view) {
        ClaimPrizeActivity activity = this.activity;
        q_2 selectedOption = this.selectedOption;
        int defaultState = ClaimPrizeActivity.DEFAULT_STATE;
        j_2.e(activity, "this$0");
        j_2.e(selectedOption, "$selectedOption");
        ItemInputBinding itemInputBinding = activity.binding;
        if (itemInputBinding == null) {
            j_2.j("binding");
            throw null;
        }
        itemInputBinding.paytmCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
        selectedOption.c = "Paytm";
        activity.resetOptions();
        ItemInputBinding itemInputBinding2 = activity.binding;
        if (itemInputBinding2 == null) {
            j_2.j("binding");
            throw null;
        }
        itemInputBinding2.paytmCard.setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dtd5, null));
        ItemInputBinding itemInputBinding3 = activity.binding;
        if (itemInputBinding3 == null) {
            j_2.j("binding");
            throw null;
        }
        itemInputBinding3.paytmText.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
        ItemInputBinding itemInputBinding4 = activity.binding;
        if (itemInputBinding4 != null) {
            itemInputBinding4.contactInput.setHint("Enter Paytm Number");
        } else {
            j_2.j("binding");
            throw null;
        }
    }
}
