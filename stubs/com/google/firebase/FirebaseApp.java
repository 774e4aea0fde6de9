// Stand-in for com.google.firebase.FirebaseApp: one per app process, it holds the state of every Google/Firebase/Facebook stand-in, the local test account and the seed.
package com.google.firebase;

import android.app.ActivityThread;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Supplier;

public class FirebaseApp {
    public static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static FirebaseApp instance;
    private static Object process;
    private final Map<Class<?>, Object> parts = new HashMap<>();
    private final Properties account = settings("test-account.properties");

    /** The instance of the running Application; a new Application (a new Robolectric test) gets a fresh one. */
    public static synchronized FirebaseApp getInstance() {
        Object app = ActivityThread.currentApplication();
        if (instance == null || app != process) {
            instance = new FirebaseApp();
            process = app;
        }
        return instance;
    }

    /** The process-wide part of the given kind, made on first use. */
    public <T> T get(Class<T> kind, Supplier<T> make) {
        return kind.cast(parts.computeIfAbsent(kind, k -> make.get()));
    }

    /** A value of the local test account: id, displayName, email, photoUrl. */
    public static String account(String key) {
        return getInstance().account.getProperty(key);
    }

    /** The token the sign-in stand-ins hand out for the test account, e.g. for "google.com" or "facebook.com". */
    public static String accountToken(String provider) {
        return provider + "-token-" + account("id");
    }

    /** stubs/<name> from the class path as Properties (empty when missing). */
    public static Properties settings(String name) {
        Properties p = new Properties();
        try (InputStream in = FirebaseApp.class.getResourceAsStream("/stubs/" + name)) {
            if (in != null) p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return p;
    }

    /** A part ("firestore", "database") of stubs/firestore-seed.json as plain maps, lists and values; {"daysFromNow": n} becomes a Timestamp n days from now. */
    public static Map<String, Object> seed(String part) {
        try (InputStream in = FirebaseApp.class.getResourceAsStream("/stubs/firestore-seed.json")) {
            if (in == null) return new HashMap<>();
            JsonElement section = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get(part);
            return section == null ? new HashMap<>() : toMap(resolveDates(section));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().asList().replaceAll(FirebaseApp::resolveDates);
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        if (o.size() == 1 && o.has("daysFromNow")) {
            long seconds = System.currentTimeMillis() / 1000 + (long) (o.get("daysFromNow").getAsDouble() * 86400);
            return GSON.toJsonTree(new Timestamp(seconds, 0));
        }
        for (String key : o.keySet()) o.add(key, resolveDates(o.get(key)));
        return o;
    }

    /** An object as stored data: maps, lists, Long/Double, String, Boolean (a deep copy for data already stored). */
    public static Object toValue(Object o) {
        return GSON.fromJson(GSON.toJsonTree(o), Object.class);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> toMap(Object o) {
        return (Map<String, Object>) toValue(o);
    }

    /** Stored data as an instance of the given class. */
    public static <T> T fromValue(Object value, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(value), type);
    }
}
