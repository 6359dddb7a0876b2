/*
 * Converts a query's raw zzerh documents into DocumentSnapshots once, in the constructor, and
 * keeps that list for later reads and conversions.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.internal.zzerh;

import java.util.ArrayList;
import java.util.List;

/**
 * The documents a query found, in the query's order.
 */
public final class QueryResult {
    private final ArrayList<DocumentSnapshot> documents = new ArrayList<>();

    public QueryResult(List<zzerh> documents, FirebaseHelper firebaseHelper) {
        for (zzerh document : documents) {
            // Every snapshot is built with the same false flag.
            this.documents.add(DocumentSnapshot.create(firebaseHelper, document, false));
        }
    }

    public List<DocumentSnapshot> getDocuments() {
        // Returns the internal list itself, so changes a caller makes show up in later calls and
        // in toObjects.
        return documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    /** One object per document, in the same order; the list is an ArrayList. */
    public <T> List<T> toObjects(Class<T> cls) {
        ArrayList<T> objects = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            objects.add(document.toObject(cls));
        }
        return objects;
    }
}
