// Stand-in for androidx.multidex.MultiDex: install() has nothing to do on one class path.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
