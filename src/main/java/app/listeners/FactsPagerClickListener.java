/*
 * Serves two buttons on the facts screen chosen by an integer code: code 0 opens the shop, and any
 * other code moves the fact pager forward by one page. Moving forward is bounded by
 * activity.factCount, and on the last page a toast is shown instead of moving. A binding that is
 * still unset throws.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.safedk.android.utils.Logger;

import app.ui.binding.FactsBinding;

public final class FactsPagerClickListener implements View.OnClickListener {

    /**
     * 0 opens ShopActivity; every other value runs the next-page branch.
     */
    public final int action;

    public final FactsActivity activity;

    public FactsPagerClickListener(FactsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                startActivity(activity, new Intent(activity, ShopActivity.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FactsBinding factsBinding = activity.binding;
                if (factsBinding != null) {
                    // Moves only while the current index is below factCount - 1. With factCount 5,
                    // pages 0 to 3 move forward and page 4 shows the toast. With factCount 0 the
                    // limit is -1, so every click shows the toast.
                    if (factsBinding.cardStackView.getCurrentItem() < activity.factCount - 1) {
                        factsBinding.nextBtn.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                        FactsBinding factsBinding2 = activity.binding;
                        if (factsBinding2 != null) {
                            ViewPager2 viewPager2 = factsBinding2.cardStackView;
                            // The one-argument setCurrentItem scrolls smoothly to the next page.
                            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string = activity.getString(R.string.fact_last_toast);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fact_last_toast)");
                    QuizUtilsKt.showToast(activity, Toast.LENGTH_SHORT, string);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * Logs the call, then skips a null intent; otherwise it starts the activity from the given
     * context.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
