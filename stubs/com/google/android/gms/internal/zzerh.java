// Stand-in for Firestore's document (internal): a key and its stored fields.
package com.google.android.gms.internal;

public final class zzerh {
    private final zzerk key;
    private final zzesq data;

    public zzerh(zzerk key, zzesq data) {
        this.key = key;
        this.data = data;
    }

    public zzerk zzcbp() {
        return key;
    }

    public zzesq zzcep() {
        return data;
    }

    /** Has local writes not yet on the server: never, the store applies writes at once. */
    public boolean zzceq() {
        return false;
    }
}
