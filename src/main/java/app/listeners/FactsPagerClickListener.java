package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.safedk.android.utils.Logger;

import app.ui.binding.FactsBinding;

/**
 * Click handler for FactsActivity: action 0 opens the shop, and any other value moves to the next
 * fact.
 */
public final class FactsPagerClickListener implements View.OnClickListener {

    public final int action;

    public final FactsActivity activity;

    public FactsPagerClickListener(FactsActivity factsActivity, int i) {
        this.action = i;
        this.activity = factsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FactsActivity factsActivity = this.activity;
                Intrinsics.checkNotNullParameter(factsActivity, "this$0");
                // This branch plays no press animation.
                startActivity(factsActivity, new Intent(factsActivity, ShopActivity.class));
                return;
            default:
                FactsActivity factsActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(factsActivity2, "this$0");
                FactsBinding factsBinding = factsActivity2.binding;
                if (factsBinding != null) {
                    // Moves only while the current page is below factCount - 1. With 10 facts,
                    // pages 0 to 8 advance and page 9 shows the last-fact toast. A factCount of 0
                    // or less always shows the toast.
                    if (factsBinding.cardStackView.getCurrentItem() < factsActivity2.factCount - 1) {
                        // The press animation plays only when the page actually moves.
                        factsBinding.nextBtn.startAnimation(AnimationUtils.loadAnimation(factsActivity2, R.anim.press));
                        FactsBinding factsBinding2 = factsActivity2.binding;
                        if (factsBinding2 != null) {
                            ViewPager2 viewPager2 = factsBinding2.cardStackView;
                            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string = factsActivity2.getString(R.string.fact_last_toast);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fact_last_toast)");
                    QuizUtilsKt.showToast(factsActivity2, 0, string);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * Logs the call and skips a null intent; a non-null one goes to Context.startActivity.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
