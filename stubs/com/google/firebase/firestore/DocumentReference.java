// Stand-in for com.google.firebase.firestore.DocumentReference (Firestore is not served here):
// reads and writes one document of the in-process store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = firestore.documents.get(path);
        return Tasks.forResult(new DocumentSnapshot(data == null ? null : new HashMap<>(data)));
    }

    /** Replaces the whole document. */
    public Task<Void> set(Map<String, Object> data) {
        firestore.documents.put(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }

    /** Changes one field of an existing document; fails when there is no such document. */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> data = firestore.documents.get(path);
        if (data == null) {
            return Tasks.forException(new IllegalStateException("No document to update: " + path));
        }
        data.put(field, value);
        return Tasks.forResult(null);
    }
}
