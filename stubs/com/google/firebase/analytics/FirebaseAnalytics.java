// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: events are only logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** Reads the application context, as the real one does: an activity not yet attached has none and throws. */
    public static FirebaseAnalytics getInstance(Context context) {
        context.getApplicationContext();
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }
}
