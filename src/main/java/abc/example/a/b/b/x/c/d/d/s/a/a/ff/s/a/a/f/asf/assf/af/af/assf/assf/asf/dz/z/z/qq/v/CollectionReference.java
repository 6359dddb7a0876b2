/*
 * Treats a collection path as a query: the constructor accepts only paths whose segment count is
 * odd, and document() joins a relative path onto the collection's path and hands the result to
 * DocumentReference.of, which needs an even count.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.common.internal.zzbq;
import com.google.android.gms.internal.zzent;
import com.google.android.gms.internal.zzerr;
import com.google.firebase.firestore.Query;

public final class CollectionReference extends Query {
    CollectionReference(zzerr path, FirebaseHelper firebaseHelper) {
        super(zzent.zza(path), firebaseHelper);
        // A length of 3 passes, while 2 or 4 throws, and the message names the path and its
        // length.
        if (path.length() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + path.zzcce() + " has " + path.length());
        }
    }

    public final DocumentReference document(String documentPath) {
        zzbq.checkNotNull(documentPath, "Provided document path must not be null.");
        // With a 3-segment collection, "p1" gives 4 segments and is accepted, while "a/b" gives 5
        // and makes DocumentReference.of throw.
        return DocumentReference.of((zzerr) zznhs.zzccl().zzb(zzerr.zzqy(documentPath)), firebaseHelper);
    }
}
