// Stand-in for com.google.firebase.database.DatabaseReference: a slash path into the tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path.replaceAll("^/+|/+$", "");
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, path + "/" + pathString);
    }

    /**
     * The returned task is already complete and is read from the in-process tree, whereas Firebase
     * may wait on the server.
     */
    public Task<DataSnapshot> get() {
        Object node = db.root;
        for (String key : path.split("/+")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return Tasks.forResult(new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), FirebaseApp.toValue(node)));
    }
}
