/*
 * Wraps one document that may be absent, together with its key and a SnapshotMetadata. exists()
 * reports whether a document is present. toObject converts the stored object value into plain Java
 * maps, lists and DocumentReferences, recursing through nested values, and passes the resulting
 * map to zzevb.zza for mapping onto the requested class.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.common.internal.zzbq;
import com.google.android.gms.internal.zzerg;
import com.google.android.gms.internal.zzerh;
import com.google.android.gms.internal.zzerk;
import com.google.android.gms.internal.zzesh;
import com.google.android.gms.internal.zzesl;
import com.google.android.gms.internal.zzesq;
import com.google.android.gms.internal.zzesr;
import com.google.android.gms.internal.zzevb;
import com.google.android.gms.internal.zzevo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DocumentSnapshot {
    public final zzerh document;
    final SnapshotMetadata metadata;
    private final FirebaseHelper firebaseHelper;
    public final zzerk key;
    /**
     * The key is required, but the document may be null, which means the document does not exist.
     */
    DocumentSnapshot(FirebaseHelper firebaseHelper, zzerk key, zzerh document, boolean fromCache) {
        this.firebaseHelper = zzbq.checkNotNull(firebaseHelper);
        this.key = zzbq.checkNotNull(key);
        this.document = document;
        // The first metadata flag is false whenever the document is null, and otherwise comes from
        // document.zzceq().
        this.metadata = new SnapshotMetadata((this.document != null) && this.document.zzceq(), fromCache);
    }
    /**
     * Needs a non-null document, since the key is read from it.
     */
    static DocumentSnapshot create(FirebaseHelper firebaseHelper, zzerh document, boolean fromCache) {
        return new DocumentSnapshot(firebaseHelper, document.zzcbp(), document, fromCache);
    }

    private final Map<String, Object> convertObject(zzesq objectValue) {
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, zzesl> entry : objectValue.zzcge()) {
            hashMap.put(entry.getKey(), convertValue(entry.getValue()));
        }
        return hashMap;
    }
    /**
     * Objects become HashMaps, arrays become ArrayLists in the same order, and zzesr values become
     * DocumentReferences; every other value is returned from value() as is.
     */
    private Object convertValue(zzesl value) {
        if (value instanceof zzesq) {
            return convertObject((zzesq) value);
        }
        if (value instanceof zzesh) {
            zzesh arrayValue = (zzesh) value;
            ArrayList arrayList = new ArrayList(arrayValue.zzcfz().size());
            for (zzesl element : arrayValue.zzcfz()) {
                arrayList.add(convertValue(element));
            }
            return arrayList;
        } else if (!(value instanceof zzesr)) {
            return value.value();
        } else {
            zzerk referencedKey = (zzerk) ((zzesr) value).value();
            zzerg referencedDatabaseId = ((zzesr) value).zzcbv();
            zzerg currentDatabaseId = this.firebaseHelper.databaseId;
            // A reference into another database only logs a warning; it is still rebuilt with this
            // snapshot's helper.
            if (!referencedDatabaseId.equals(currentDatabaseId)) {
                zzevo.zze("DocumentSnapshot", String.format("Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.", referencedKey.zzccl(), referencedDatabaseId.getProjectId(), referencedDatabaseId.zzcen(), currentDatabaseId.getProjectId(), currentDatabaseId.zzcen()));
            }
            return new DocumentReference(referencedKey, this.firebaseHelper);
        }
    }

    public final boolean exists() {
        return this.document != null;
    }

    /** The document's id: the last segment of its path. */
    public final String getId() {
        return this.key.zzccl().zzcel();
    }

    public final <T> T toObject(Class<T> cls) {
        zzbq.checkNotNull(cls, "Provided POJO type must not be null.");
        // Reading from a missing document throws instead of returning null.
        if (this.document == null) {
            throw new IllegalStateException("This document doesn't exist. Use DocumentSnapshot.exists() to check whether the document exists before accessing its fields.");
        }
        return zzevb.zza(convertObject(this.document.zzcep()), cls);
    }
}
