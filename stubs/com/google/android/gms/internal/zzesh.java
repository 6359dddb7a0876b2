// Stand-in for Firestore's array value (internal).
package com.google.android.gms.internal;

import java.util.List;

public final class zzesh extends zzesl {
    private final List<zzesl> values;

    public zzesh(List<zzesl> values) {
        super(null);
        this.values = values;
    }

    public List<zzesl> zzcfz() {
        return values;
    }
}
