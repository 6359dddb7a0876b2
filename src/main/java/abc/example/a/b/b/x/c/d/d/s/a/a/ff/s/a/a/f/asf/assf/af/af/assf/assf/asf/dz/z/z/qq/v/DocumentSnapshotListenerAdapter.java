/*
 * Bridges a query-level listener to a single-document listener. In each call it forwards, exactly
 * one of the snapshot and the error is non-null.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.internal.zzerh;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.List;

/**
 * Turns a document query's result into the reference's DocumentSnapshot; an empty result gives a
 * snapshot of a missing document.
 */
final class DocumentSnapshotListenerAdapter implements EventListener<List<zzerh>> {
    private final DocumentReference reference;
    private final EventListener<DocumentSnapshot> listener;

    DocumentSnapshotListenerAdapter(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
        this.reference = reference;
        this.listener = listener;
    }

    @Override
    public void onEvent(List<zzerh> documents, FirebaseFirestoreException e) {
        // On error the documents list is not read at all.
        if (e != null) {
            listener.onEvent(null, e);
        } else if (documents.isEmpty()) {
            listener.onEvent(new DocumentSnapshot(reference.firebaseHelper, reference.key, null, false), null);
        } else {
            // Only the first document is used; any others in the list are ignored.
            listener.onEvent(DocumentSnapshot.create(reference.firebaseHelper, documents.get(0), false), null);
        }
    }
}
