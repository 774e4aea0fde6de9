package app.adapter;

import com.google.gson.Gson;

/**
 * The app's JSON reader and writer: asset files, preferences and server replies go through it.
 */
public final class GsonParser {
    private final Gson gson = new Gson();

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
