// Stand-in for Firestore's mutation (internal): one document write as the client sends it.
package com.google.android.gms.internal;

import java.util.List;

public final class zzesx {
    public final zzerk key;
    public final zzesq data;
    /** Null: the data replaces the document. Else only these fields are written. */
    public final zzerv mask;
    public final zzese precondition;
    /** Applied after the data, on the stored values (zzesw increments). */
    public final List<Object> transforms;

    public zzesx(zzerk key, zzesq data, zzerv mask, zzese precondition, List<Object> transforms) {
        this.key = key;
        this.data = data;
        this.mask = mask;
        this.precondition = precondition;
        this.transforms = transforms;
    }

    /** False when the write needs the document and it is missing. */
    public boolean allowed(boolean documentExists) {
        return precondition.exists == null || precondition.exists == documentExists;
    }
}
