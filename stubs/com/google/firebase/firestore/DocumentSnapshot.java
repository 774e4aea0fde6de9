// Stand-in for com.google.firebase.firestore.DocumentSnapshot: a copy of a document's fields (null when it does not exist).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        // Returns the snapshot's own map, so changes made to it show in later reads; Firebase
        // builds a new map on each call.
        return data;
    }

    /** A field by dotted path, or null. */
    public Object get(String field) {
        Object value = data;
        for (String part : field.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
        return value;
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public <T> T toObject(Class<T> type) {
        return data == null ? null : FirebaseApp.fromValue(data, type);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + id + ", data=" + data + "}";
    }
}
