// Stand-in for Firestore's field mask (internal): the fields a write touches.
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzerv {
    private final List<zzero> fields;

    private zzerv(List<zzero> fields) {
        this.fields = fields;
    }

    public static zzerv zzs(Collection<zzero> fields) {
        return new zzerv(new ArrayList<>(fields));
    }

    public List<zzero> zzcfa() {
        return fields;
    }
}
