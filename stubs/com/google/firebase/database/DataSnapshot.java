// Stand-in for com.google.firebase.database.DataSnapshot: a copy of the value at a path, read into classes through Gson.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public <T> T getValue(Class<T> type) {
        return value == null ? null : FirebaseApp.fromValue(value, type);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
