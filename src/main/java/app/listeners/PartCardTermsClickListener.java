/*
 * Routes two clicks on the competition details screen to the activity, using the action code fixed
 * at construction. Each branch reads a binding from the activity and throws if it is unset, so the
 * listener only works after the activity has created that binding.
 */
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

    public PartCardTermsClickListener(CompDetailsNewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PartCardBinding partCardBinding = activity.partCardBinding;
                if (partCardBinding != null) {
                    CardView cardView = partCardBinding.partCard;
                    // The part card is dismissed with code 1, while RetryContactTermsClickListener
                    // dismisses the retry and contact cards with 5 and 4.
                    Intrinsics.checkNotNullExpressionValue(cardView, "partCardBinding.partCard");
                    // A null partCardBinding ends in throw null before any card is selected.
                    activity.dismissCard(cardView, 1, true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // compTnC lives in the screen binding, so this branch needs binding set rather
                // than partCardBinding.
                CalendarScreenBinding calendarScreenBinding = activity.binding;
                if (calendarScreenBinding != null) {
                    // The press animation starts before the terms open.
                    calendarScreenBinding.compTnC.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // The preCompTnC button makes the same call; only the animated view differs.
                    activity.openTermsAndConditions();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
