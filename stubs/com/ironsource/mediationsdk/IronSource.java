// Stand-in for the IronSource SDK (IronSource): lifecycle calls with no mediation behind them.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    public static void onPause(Activity activity) {}

    public static void onResume(Activity activity) {}
}
