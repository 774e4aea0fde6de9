/*
 * Click listener whose onClick has no effect.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    // Intentionally ignores the click.
    @Override
    public final void onClick(View view) {
    }
}
