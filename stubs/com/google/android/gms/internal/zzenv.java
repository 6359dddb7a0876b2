// Stand-in for Firestore's query listener (internal): what the client hands back for a listen.
package com.google.android.gms.internal;

public final class zzenv {
    final zzent query;

    public zzenv(zzent query) {
        this.query = query;
    }
}
