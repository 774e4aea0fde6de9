/*
 * Click handler whose onClick does nothing, so taps on its view have no effect.
 */
package app.listeners;

import android.view.View;

public final class ClickSwallowingListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Clicks are intentionally ignored.
    }
}
