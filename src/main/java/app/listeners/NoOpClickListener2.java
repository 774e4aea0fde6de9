package app.listeners;

import android.view.View;

/**
 * Consumes clicks and does nothing, whatever the mode.
 */
public final class NoOpClickListener2 implements View.OnClickListener {

    public final int mode;

    @Override
    public final void onClick(View view) {
        // Clicks are ignored in both modes.
    }

    public NoOpClickListener2(int i) {
        this.mode = i;
    }
}
