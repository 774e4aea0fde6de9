// Stand-in for com.google.firebase.firestore.CollectionReference.
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, Collections.emptyList());
    }

    /**
     * Firestore throws on a null or empty document path, but this stub passes the argument on
     * unchecked.
     */
    public DocumentReference document(String id) {
        return new DocumentReference(db, path, id);
    }
}
