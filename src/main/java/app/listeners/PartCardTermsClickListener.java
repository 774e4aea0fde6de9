package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.R;

import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.PartCardBinding;

/**
 * Click handler for CompDetailsNewActivity: action 0 selects the part card, and any other value
 * opens the terms.
 */
public final class PartCardTermsClickListener implements View.OnClickListener {

    public final int action;

    public final CompDetailsNewActivity activity;

    public PartCardTermsClickListener(CompDetailsNewActivity compDetailsNewActivity, int i) {
        this.action = i;
        this.activity = compDetailsNewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CompDetailsNewActivity compDetailsNewActivity = this.activity;
                Intrinsics.checkNotNullParameter(compDetailsNewActivity, "this$0");
                PartCardBinding partCardBinding = compDetailsNewActivity.partCardBinding;
                if (partCardBinding != null) {
                    CardView cardView = partCardBinding.partCard;
                    Intrinsics.checkNotNullExpressionValue(cardView, "partCardBinding.partCard");
                    // A null partCardBinding ends in throw null before any card is selected.
                    compDetailsNewActivity.dismissCard(cardView, 1, true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                throw null;
            default:
                CompDetailsNewActivity compDetailsNewActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(compDetailsNewActivity2, "this$0");
                CalendarScreenBinding calendarScreenBinding = compDetailsNewActivity2.binding;
                if (calendarScreenBinding != null) {
                    // The press animation starts before the terms open.
                    calendarScreenBinding.compTnC.startAnimation(AnimationUtils.loadAnimation(compDetailsNewActivity2, R.anim.press));
                    compDetailsNewActivity2.openTermsAndConditions();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
