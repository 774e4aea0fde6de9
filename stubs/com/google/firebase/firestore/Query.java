// Stand-in for com.google.firebase.firestore.Query: range filters over one collection, ordered by the filtered field, then by id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore db;
    final String path;
    private final List<Object[]> filters;

    Query(FirebaseFirestore db, String path, List<Object[]> filters) {
        this.db = db;
        this.path = path;
        this.filters = filters;
    }

    public Query whereLessThan(String field, Object value) {
        return where(field, -1, value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(field, 1, value);
    }

    private Query where(String field, int sign, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, sign, FirebaseApp.toValue(value)});
        return new Query(db, path, more);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : db.docs(path).entrySet()) {
            QueryDocumentSnapshot snapshot = new QueryDocumentSnapshot(doc.getKey(), FirebaseApp.toMap(doc.getValue()));
            boolean match = true;
            for (Object[] f : filters) {
                Integer c = compare(snapshot.get((String) f[0]), f[2]);
                match &= c != null && Integer.signum(c) == (int) f[1];
            }
            if (match) found.add(snapshot);
        }
        if (!filters.isEmpty()) {
            String field = (String) filters.get(0)[0];
            found.sort((a, b) -> compare(a.get(field), b.get(field)));
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }

    /** Numbers with numbers, strings with strings, booleans with booleans; other pairs do not compare (null). */
    static Integer compare(Object a, Object b) {
        // Compares through double, so longs past 2^53 can tie (9007199254740993 equals
        // 9007199254740992) and NaN ranks above every number; Firestore compares integers exactly
        // and sorts NaN before all numbers.
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        return null;
    }
}
