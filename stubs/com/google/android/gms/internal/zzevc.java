// Stand-in for Firestore's async event listener (internal): passes events on through an executor until muted.
package com.google.android.gms.internal;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.concurrent.Executor;

public final class zzevc<T> implements EventListener<T> {
    private final Executor executor;
    private final EventListener<T> listener;
    private volatile boolean muted;

    public zzevc(Executor executor, EventListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onEvent(final T value, final FirebaseFirestoreException e) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!muted) {
                    listener.onEvent(value, e);
                }
            }
        });
    }

    void mute() {
        muted = true;
    }
}
