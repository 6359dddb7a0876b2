// Stand-in for Firestore's listener registration (internal): remove() stops the events.
package com.google.android.gms.internal;

import android.app.Activity;

import com.google.firebase.firestore.DocumentStore;

public final class zzevn {
    private final zzevc<?> listener;

    /**
     * activity is ignored here, while Firestore removes an activity-scoped listener once that
     * activity stops.
     */
    public zzevn(DocumentStore client, zzenv queryListener, Activity activity, zzevc<?> listener) {
        this.listener = listener;
    }

    public void remove() {
        listener.mute();
    }
}
