package app.listeners;

import android.view.View;

/**
 * Set on a screen's background overlay so that taps on it do nothing, whatever the kind.
 */
public final class BackgroundClickListener implements View.OnClickListener {
    public final int kind;

    public BackgroundClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored for every kind.
    }
}
