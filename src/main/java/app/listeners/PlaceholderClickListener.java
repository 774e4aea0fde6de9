package app.listeners;

import android.view.View;

import com.welvilia.quiz.spelling.CategoryActivity;

public final class PlaceholderClickListener implements View.OnClickListener {

    public final int action;

    public PlaceholderClickListener(int action) {
        this.action = action;
    }

    /**
     * Neither branch changes any state. Each only reads a static value and returns, so the click
     * has no visible effect.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int initialPosition = CategoryActivity.initialPosition;
                return;
            }
            default: {
                return;
            }
        }
    }
}
