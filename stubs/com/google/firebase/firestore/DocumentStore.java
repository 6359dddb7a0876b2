// Stand-in for the Firestore client and server: an in-process document store keyed by document path.
package com.google.firebase.firestore;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FirebaseHelper;
import com.google.android.gms.internal.zzenc;
import com.google.android.gms.internal.zzent;
import com.google.android.gms.internal.zzenv;
import com.google.android.gms.internal.zzerh;
import com.google.android.gms.internal.zzero;
import com.google.android.gms.internal.zzerr;
import com.google.android.gms.internal.zzesl;
import com.google.android.gms.internal.zzesq;
import com.google.android.gms.internal.zzesw;
import com.google.android.gms.internal.zzesx;
import com.google.android.gms.internal.zzevc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the whole database in one static map in memory, shared by every client in the process and
 * lost when the process ends. Firestore instead sends reads and writes to a server and adds an
 * offline cache and security rules; none of these exist here.
 */
public final class DocumentStore {
    /** The whole database, shared by every client: stored fields by document path. */
    private static final Map<zzerr, zzesq> documents = new HashMap<>();
    /** While true every read and write fails, as when the server cannot be reached (tests). */
    public static boolean unavailable;

    /** Empties the database (tests; a fresh install's start). */
    public static void reset() {
        documents.clear();
        unavailable = false;
    }

    /** Writes a document as the database's console would, e.g. put("check_update/current", fields). */
    public static void put(String path, Map<String, Object> fields) {
        int slash = path.lastIndexOf('/');
        FirebaseHelper.getInstance().collection(path.substring(0, slash)).document(path.substring(slash + 1)).set(fields);
    }

    /** Applies the writes; none when one's precondition fails (an update of a missing document). */
    public Task<Void> zzaz(List<zzesx> mutations) {
        if (unavailable) {
            return Tasks.forException(new FirebaseFirestoreException("Service unavailable"));
        }
        for (zzesx mutation : mutations) {
            if (!mutation.allowed(documents.containsKey(mutation.key.zzccl()))) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + mutation.key));
            }
        }
        for (zzesx mutation : mutations) {
            zzesq document = mutation.data;
            if (mutation.mask != null) {
                document = documents.containsKey(mutation.key.zzccl()) ? documents.get(mutation.key.zzccl()) : zzesq.zzcgd();
                for (zzero field : mutation.mask.zzcfa()) {
                    zzesl value = mutation.data.get(field);
                    document = value == null ? document.zzf(field) : document.zza(field, value);
                }
            }
            for (Object transform : mutation.transforms) {
                zzesw increment = (zzesw) transform;
                document = document.zza(increment.field, increment.apply(document.get(increment.field)));
            }
            documents.put(mutation.key.zzccl(), document);
        }
        return Tasks.forResult(null);
    }

    /** Runs the query now; its documents reach the listener through the listener's executor. */
    public zzenv zza(zzent query, zzenc options, zzevc<List<zzerh>> listener) {
        if (unavailable) {
            listener.onEvent(null, new FirebaseFirestoreException("Service unavailable"));
        } else {
            listener.onEvent(query.run(documents), null);
        }
        return new zzenv(query);
    }
}
