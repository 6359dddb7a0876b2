// Stand-in for Firestore's resource path (internal): collection and document ids joined by "/".
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.List;

public final class zzerr extends zzerj {
    zzerr(List<String> segments) {
        super(segments);
    }

    @Override
    zzerj make(List<String> segments) {
        return new zzerr(segments);
    }

    /** Parses "users/a/history"; empty segments are dropped. */
    public static zzerr zzqy(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new zzerr(segments);
    }

    public String zzcce() {
        return String.join("/", segments);
    }

    /** The last segment: a document's id. */
    public String zzcel() {
        return segments.get(length() - 1);
    }

    @Override
    public String toString() {
        return zzcce();
    }
}
