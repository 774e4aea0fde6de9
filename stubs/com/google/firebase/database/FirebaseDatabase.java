// Stand-in for com.google.firebase.database.FirebaseDatabase: an in-process JSON tree, seeded from the "database" part of stubs/firestore-seed.json.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import java.util.Map;

public class FirebaseDatabase {
    final Map<String, Object> root = FirebaseApp.seed("database");

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return FirebaseApp.getInstance().get(FirebaseDatabase.class, FirebaseDatabase::new);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
