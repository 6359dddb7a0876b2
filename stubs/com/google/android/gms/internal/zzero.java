// Stand-in for Firestore's field path (internal): field names joined by ".".
package com.google.android.gms.internal;

import java.util.Collections;
import java.util.List;

public final class zzero extends zzerj {
    public static final zzero zznqw = new zzero(Collections.<String>emptyList());

    zzero(List<String> segments) {
        super(segments);
    }

    public static zzero of(List<String> segments) {
        return new zzero(segments);
    }

    @Override
    zzerj make(List<String> segments) {
        return new zzero(segments);
    }

    @Override
    public String toString() {
        // Firestore backquotes segments that aren't simple identifiers; this joins them plainly.
        return String.join(".", segments);
    }
}
