// Stand-in for androidx.multidex.MultiDexApplication: a plain Application (one class path, nothing to install).
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
