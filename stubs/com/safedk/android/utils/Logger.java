// Stand-in for SafeDK (Logger): writes to the Android debug log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) { Log.d("SafeDK", message); }
}
