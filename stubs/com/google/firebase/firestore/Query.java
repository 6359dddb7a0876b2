// Stand-in for com.google.firebase.firestore.Query: narrows a collection; get() asks the DocumentStore.
package com.google.firebase.firestore;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.DocumentSnapshot;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.EventListener;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FieldPath;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FirebaseHelper;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.QueryResult;
import com.google.android.gms.internal.zzenc;
import com.google.android.gms.internal.zzent;
import com.google.android.gms.internal.zzerh;
import com.google.android.gms.internal.zzevc;
import com.google.android.gms.internal.zzeve;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    protected final zzent zznhs;
    protected final FirebaseHelper firebaseHelper;

    protected Query(zzent query, FirebaseHelper firebaseHelper) {
        this.zznhs = query;
        this.firebaseHelper = firebaseHelper;
    }

    public Query whereEqualTo(String field, Object value) {
        return new Query(zznhs.whereEqualTo(FieldPath.fromString(field).internalPath, value), firebaseHelper);
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(zznhs.orderBy(FieldPath.fromString(field).internalPath, direction == Direction.DESCENDING), firebaseHelper);
    }

    /**
     * Passes any value on; Firestore's Query.limit throws IllegalArgumentException for a limit
     * that is not positive.
     */
    public Query limit(long limit) {
        return new Query(zznhs.limit(limit), firebaseHelper);
    }

    /** One page: FirebaseHelper.PAGE_SIZE documents. */
    public Query limit() {
        return limit(FirebaseHelper.PAGE_SIZE);
    }

    /** Continues after the given document in this query's order (the next page). */
    public Query startAfter(DocumentSnapshot snapshot) {
        // No existence check here; Firestore's startAfter throws IllegalArgumentException for a
        // snapshot of a missing document.
        return new Query(zznhs.startAfter(snapshot.document), firebaseHelper);
    }

    /** The result, or the failure, arrives through the main looper. */
    public Task<QueryResult> get() {
        final TaskCompletionSource<QueryResult> result = new TaskCompletionSource<>();
        firebaseHelper.client.zza(zznhs, new zzenc(), new zzevc<>(zzeve.zzdff, new EventListener<List<zzerh>>() {
            @Override
            public void onEvent(List<zzerh> documents, FirebaseFirestoreException e) {
                if (e != null) {
                    result.setException(e);
                } else {
                    result.setResult(new QueryResult(documents, firebaseHelper));
                }
            }
        }));
        return result.getTask();
    }
}
