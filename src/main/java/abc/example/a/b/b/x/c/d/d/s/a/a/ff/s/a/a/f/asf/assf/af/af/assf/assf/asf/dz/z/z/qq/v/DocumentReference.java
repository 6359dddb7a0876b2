/*
 * Holds one document key plus the FirebaseHelper it belongs to, and derives child collections,
 * writes and one-time reads from them. set(Object) converts a value to a map and delegates to
 * set(Map, SetOptions); that method and update both parse input with firebaseHelper.userDataReader
 * under a ParseContext, turn the parsed data into mutations for key, and submit them through
 * firebaseHelper.client. get registers a listener on a query built from key's path and returns a
 * task completed through that listener. Two references are equal only when both key and helper
 * match.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.common.internal.zzbq;
import com.google.android.gms.internal.zzenc;
import com.google.android.gms.internal.zzent;
import com.google.android.gms.internal.zzenv;
import com.google.android.gms.internal.zzerk;
import com.google.android.gms.internal.zzero;
import com.google.android.gms.internal.zzerr;
import com.google.android.gms.internal.zzerv;
import com.google.android.gms.internal.zzese;
import com.google.android.gms.internal.zzesl;
import com.google.android.gms.internal.zzesq;
import com.google.android.gms.internal.zzeut;
import com.google.android.gms.internal.zzevb;
import com.google.android.gms.internal.zzevc;
import com.google.android.gms.internal.zzeve;
import com.google.android.gms.internal.zzevn;
import com.google.android.gms.internal.zzevs;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.zzp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class DocumentReference {
    /**
     * Target of every mutation and read issued here, and part of equals and hashCode.
     */
    public final zzerk key;
    final FirebaseHelper firebaseHelper;
    DocumentReference(zzerk key, FirebaseHelper firebaseHelper) {
        this.key = zzbq.checkNotNull(key);
        this.firebaseHelper = firebaseHelper;
    }
    /**
     * Requires an even segment count: "users/u1" (2) is accepted, "users" (1) or "users/u1/posts"
     * (3) throws.
     */
    public static DocumentReference of(zzerr path, FirebaseHelper firebaseHelper) {
        if (path.length() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path.zzcce() + " has " + path.length());
        }
        return new DocumentReference(zzerk.zzb(path), firebaseHelper);
    }
    /**
     * The path built from this document's path and collectionPath must have an odd segment count,
     * or the CollectionReference constructor throws.
     */
    public final CollectionReference collection(String collectionPath) {
        zzbq.checkNotNull(collectionPath, "Provided collection path must not be null.");
        return new CollectionReference((zzerr) key.zzccl().zzb(zzerr.zzqy(collectionPath)), firebaseHelper);
    }

    public final Task<Void> set(Object data) {
        zzbq.checkNotNull(data, "Provided data must not be null.");
        // Arrays are rejected up front with their own message, before any conversion.
        if (data.getClass().isArray()) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array");
        }
        // Only a Map result from zzevb.zzbw is accepted; it is written with SetOptions.OVERWRITE.
        Object converted = zzevb.zzbw(data);
        if (converted instanceof Map) {
            return set((Map) converted, SetOptions.OVERWRITE);
        }
        // Any other converted result fails, naming the type reported by zzevs.zzci.
        String typeName = zzevs.zzci(data);
        throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + typeName);
    }

    public final Task<Void> set(Map<String, Object> map, SetOptions setOptions) {
        ParsedSetData parsedSetData;
        zzbq.checkNotNull(map, "Provided data must not be null.");
        zzbq.checkNotNull(setOptions, "Provided options must not be null.");
        // Without merge the parsed data is stored with a null mask; the merge branch always
        // supplies a mask.
        if (!setOptions.merge) {
            UserDataReader userDataReader = this.firebaseHelper.userDataReader;
            ParseContext parseContext = new ParseContext(userDataReader, zzp.Set, zzero.zznqw);
            zzesl parseData = userDataReader.parseData(map, parseContext);
            // The cast to zzesq on the following lines relies on this check.
            zzeut.zzc(parseData instanceof zzesq, "Parse result should be an object.");
            parsedSetData = new ParsedSetData((zzesq) parseData, null, Collections.unmodifiableList(parseContext.fieldTransforms));
        } else {
            UserDataReader userDataReader = this.firebaseHelper.userDataReader;
            zzerv fieldMask = setOptions.fieldMask;
            ParseContext parseContext = new ParseContext(userDataReader, zzp.MergeSet, zzero.zznqw);
            zzesl parseData = userDataReader.parseData(map, parseContext);
            zzeut.zzc(parseData instanceof zzesq, "Parse result should be an object.");
            // With no mask in the options, the mask becomes every field path the parser recorded
            // in parseContext.fieldMask.
            if (fieldMask == null) {
                fieldMask = zzerv.zzs(parseContext.fieldMask);
            } else {
                // For each requested field, the first recorded path at or after it in the set's
                // order is tested with field.zzd; if there is no such path or the test fails, the
                // method throws.
                for (zzero field : fieldMask.zzcfa()) {
                    Iterator it = parseContext.fieldMask.tailSet(field).iterator();
                    if (!it.hasNext() || !field.zzd((zzero) it.next())) {
                        throw new IllegalArgumentException("Field '" + field + "' is specified in your field mask but not in your input data.");
                    }
                }
            }
            parsedSetData = new ParsedSetData((zzesq) parseData, fieldMask, Collections.unmodifiableList(parseContext.fieldTransforms));
        }
        // The returned task is the continuation of the write task, run on zzeve.zzdff with
        // zzevs.zzcit().
        return this.firebaseHelper.client.zzaz(parsedSetData.toMutations(this.key, zzese.zznrr)).continueWith(zzeve.zzdff, zzevs.zzcit());
    }

    public final Task<Void> update(Map<String, Object> map) {
        UserDataReader userDataReader = this.firebaseHelper.userDataReader;
        zzbq.checkNotNull(map, "Provided update data must not be null.");
        // Collects every path this update touches, including deleted ones, and becomes the
        // update's mask.
        ArrayList<zzero> maskPaths = new ArrayList<>();
        zzesq updateData = zzesq.zzcgd();
        ParseContext parseContext = new ParseContext(userDataReader, zzp.Update, zzero.zznqw);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            FieldPath fieldPath = FieldPath.fromString(entry.getKey());
            Object value = entry.getValue();
            zzero internalPath = fieldPath.internalPath;
            // A delete sentinel only adds its path to the mask here, so the field is removed. It is
            // never passed to parseData.
            if (value instanceof FieldValue.DeleteSentinel) {
                maskPaths.add(internalPath);
            } else {
                // The child context reuses the parent's fieldTransforms and fieldMask, so
                // transforms found in every entry end up in parseContext.fieldTransforms, which is
                // passed on below.
                ParseContext childContext = new ParseContext(parseContext.userDataReader, parseContext.dataSource, parseContext.typeMap == null ? null : (zzero) parseContext.typeMap.zzb(internalPath), false, parseContext.fieldTransforms, parseContext.fieldMask);
                childContext.validate();
                zzesl parseData = userDataReader.parseData(value, childContext);
                // A null parse result leaves the path out of both the mask and the data.
                if (parseData != null) {
                    maskPaths.add(internalPath);
                    updateData = updateData.zza(internalPath, parseData);
                }
            }
        }
        // Unlike set, the mutations are built with zzese.zzcq(true) rather than zzese.zznrr.
        return this.firebaseHelper.client.zzaz(new ParsedUpdateData(updateData, zzerv.zzs(maskPaths), Collections.unmodifiableList(parseContext.fieldTransforms)).toMutations(this.key, zzese.zzcq(true))).continueWith(zzeve.zzdff, zzevs.zzcit());
    }

    public final Task<DocumentSnapshot> get() {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // Given to the TaskCompletionListener before registration and completed only after
        // client.zza returns, so the listener can reach the registration object built afterwards.
        TaskCompletionSource registrationSource = new TaskCompletionSource();
        zzenc listenOptions = new zzenc();
        listenOptions.zznhw = true;
        listenOptions.zznhv = true;
        listenOptions.zznjv = true;
        zzevc asyncListener = new zzevc(zzeve.zzdff, new DocumentSnapshotListenerAdapter(this, new TaskCompletionListener(taskCompletionSource, registrationSource)));
        // The query is built from this document's own path.
        zzent query = zzent.zza(this.key.zzccl());
        zzenv queryListener = this.firebaseHelper.client.zza(query, listenOptions, asyncListener);
        registrationSource.setResult(new zzevn(this.firebaseHelper.client, queryListener, null, asyncListener));
        return taskCompletionSource.getTask();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because classes are compared with getClass, an instance of a subclass never equals a
        // plain DocumentReference.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DocumentReference documentReference = (DocumentReference) obj;
        return this.key.equals(documentReference.key) && this.firebaseHelper.equals(documentReference.firebaseHelper);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal references hash alike.
        return (this.key.hashCode() * 31) + this.firebaseHelper.hashCode();
    }
}
