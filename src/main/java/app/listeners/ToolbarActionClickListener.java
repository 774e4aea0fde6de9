/*
 * Handles a toolbar action for one of three screens, chosen by mode, by casting the stored
 * activity to that screen's class. Mode 0 expects FactsActivity, mode 1 FavWordsActivity, and any
 * other mode ShopActivity. A mismatched pair fails with a ClassCastException on click.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvilia.quiz.spelling.FactsActivity;
import com.welvilia.quiz.spelling.FavWordsActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;

import java.util.Collections;

public final class ToolbarActionClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;

    public ToolbarActionClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                FactAdapter adapter = ((FactsActivity) activity).pagerAdapter;
                // The facts list is shuffled in place, so the adapter is told to redraw. The stack
                // then moves back to its first card, which may now hold a different fact.
                Collections.shuffle(adapter.facts);
                adapter.notifyDataSetChanged();
                ((FactsActivity) activity).binding.cardStackView.setCurrentItem(0);
                QuizUtilsKt.showToast(activity, Toast.LENGTH_SHORT,
                        activity.getString(R.string.fact_shuffled_toast));
                break;
            case 1:
                ((FavWordsActivity) activity).binding.inputField.setText(null);
                break;
            default:
                ((ShopActivity) activity).binding.removeAdCard
                        .startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                ((ShopActivity) activity).launchBillingFlow(((ShopActivity) activity).removeAdProductDetails);
                break;
        }
    }
}
