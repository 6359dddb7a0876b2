/*
 * Single shared entry point to the document store. getInstance creates it lazily under a lock.
 * collection builds references that carry this instance, so every query reaches the same database
 * id, value reader and store client.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.common.internal.zzbq;
import com.google.android.gms.internal.zzerg;
import com.google.android.gms.internal.zzerr;
import com.google.firebase.firestore.DocumentStore;

/**
 * The app's database: one instance, from getInstance(). Paths start at a top-level collection,
 * for example collection("users").document(uid).
 */
public final class FirebaseHelper {
    /** Documents per page, for limit() without an argument. */
    public static final long PAGE_SIZE = 20;

    private static FirebaseHelper instance;

    /**
     * Declared before userDataReader because field initialisers run in textual order, so the
     * reader receives a non-null id.
     */
    public final zzerg databaseId = new zzerg("local", "(default)");
    public final UserDataReader userDataReader = new UserDataReader(databaseId);
    public final DocumentStore client = new DocumentStore();

    private FirebaseHelper() {
    }

    public static synchronized FirebaseHelper getInstance() {
        if (instance == null) {
            instance = new FirebaseHelper();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        // A null path fails here with this message before any parsing.
        zzbq.checkNotNull(path, "Provided collection path must not be null.");
        return new CollectionReference(zzerr.zzqy(path), this);
    }
}
