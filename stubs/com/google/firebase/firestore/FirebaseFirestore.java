// Stand-in for com.google.firebase.firestore.FirebaseFirestore: an in-process document store (collection path -> document id -> fields), seeded from the "firestore" part of stubs/firestore-seed.json.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    @SuppressWarnings("unchecked")
    private FirebaseFirestore() {
        for (Map.Entry<String, Object> c : FirebaseApp.seed("firestore").entrySet()) {
            for (Map.Entry<String, Object> d : ((Map<String, Object>) c.getValue()).entrySet()) {
                docs(c.getKey()).put(d.getKey(), (Map<String, Object>) d.getValue());
            }
        }
    }

    public static FirebaseFirestore getInstance() {
        return FirebaseApp.getInstance().get(FirebaseFirestore.class, FirebaseFirestore::new);
    }

    /**
     * Firestore throws on a null path or on one that names a document rather than a collection,
     * but this stub builds the reference without checking.
     */
    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    TreeMap<String, Map<String, Object>> docs(String path) {
        return collections.computeIfAbsent(path, k -> new TreeMap<>());
    }
}
