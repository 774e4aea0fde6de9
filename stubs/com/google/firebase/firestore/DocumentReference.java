// Stand-in for com.google.firebase.firestore.DocumentReference: objects are stored as maps (through Gson); set replaces, set with merge and update change only the given fields.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore db, String path, String id) {
        this.db = db;
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = db.docs(path).get(id);
        return Tasks.forResult(new DocumentSnapshot(id, data == null ? null : FirebaseApp.toMap(data)));
    }

    public Task<Void> set(Object data) {
        // Stores the write at once and returns an already completed task, whereas Firebase
        // completes it only when the server accepts the write.
        db.docs(path).put(id, FirebaseApp.toMap(data));
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        Map<String, Object> old = db.docs(path).get(id);
        if (old == null || !options.merge) return set(data);
        merge(old, FirebaseApp.toMap(data));
        return Tasks.forResult(null);
    }

    /** Field paths may be dotted ("a.b"); a missing document fails with NOT_FOUND. */
    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> fields) {
        Map<String, Object> doc = db.docs(path).get(id);
        // The failure is a plain Exception, where Firebase fails with a FirebaseFirestoreException
        // of code NOT_FOUND.
        if (doc == null) return Tasks.forException(new Exception("NOT_FOUND: No document to update: " + path + "/" + id));
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            String[] parts = e.getKey().split("\\.");
            Map<String, Object> map = doc;
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = map.get(parts[i]);
                if (!(next instanceof Map)) map.put(parts[i], next = new HashMap<String, Object>());
                map = (Map<String, Object>) next;
            }
            map.put(parts[parts.length - 1], FirebaseApp.toValue(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value) {
        return update(Collections.singletonMap(field, value));
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object old = into.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) merge((Map<String, Object>) old, (Map<String, Object>) e.getValue());
            else into.put(e.getKey(), e.getValue());
        }
    }
}
