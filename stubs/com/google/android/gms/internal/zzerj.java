// Stand-in for Firestore's base path (internal): the segments that resource and field paths share.
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.List;

public abstract class zzerj implements Comparable<zzerj> {
    final List<String> segments;

    zzerj(List<String> segments) {
        this.segments = segments;
    }

    abstract zzerj make(List<String> segments);

    /** This path followed by the segments of other. */
    public zzerj zzb(zzerj other) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(other.segments);
        return make(joined);
    }

    public int length() {
        return segments.size();
    }

    /** True when this path is a prefix of (or equal to) other. */
    public boolean zzd(zzerj other) {
        return other.length() >= length() && other.segments.subList(0, length()).equals(segments);
    }

    @Override
    public int compareTo(zzerj other) {
        for (int i = 0; i < length() && i < other.length(); i++) {
            int c = segments.get(i).compareTo(other.segments.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(length(), other.length());
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && ((zzerj) obj).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
