// Stand-in for Firestore's reference value (internal): a document key in a database.
package com.google.android.gms.internal;

public final class zzesr extends zzesl {
    private final zzerg databaseId;

    public zzesr(zzerg databaseId, zzerk key) {
        super(key);
        this.databaseId = databaseId;
    }

    public zzerg zzcbv() {
        return databaseId;
    }
}
