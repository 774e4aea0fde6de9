// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig: fetch() reads stubs/remote-config.properties, activate() makes those values current; other keys fall back to the defaults (setDefaultsAsync).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private final Map<String, Object> defaults = new HashMap<>();
    private final Properties active = new Properties();
    private Properties fetched;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(FirebaseRemoteConfig.class, FirebaseRemoteConfig::new);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        // Adds to the earlier defaults, whereas Firebase replaces the whole default set on each
        // call.
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        // Rereads the file on each call, whereas Firebase reuses values fetched within the minimum
        // fetch interval.
        fetched = FirebaseApp.settings("remote-config.properties");
        return Tasks.forResult(null);
    }

    /** True when fetched values were activated. */
    public Task<Boolean> activate() {
        if (fetched == null) return Tasks.forResult(false);
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        Object value = active.containsKey(key) ? active.getProperty(key) : defaults.get(key);
        return value == null ? "" : value.toString();
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
