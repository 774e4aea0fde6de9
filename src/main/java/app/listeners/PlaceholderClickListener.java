package app.listeners;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {

    public final int action;

    public PlaceholderClickListener(int action) {
        this.action = action;
    }

    /**
     * Neither branch changes any state, so the click has no visible effect.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
