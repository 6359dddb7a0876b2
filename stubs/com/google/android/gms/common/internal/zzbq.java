// Stand-in for Play services' zzbq (Preconditions): the null checks Firestore's classes make.
package com.google.android.gms.common.internal;

public final class zzbq {
    private zzbq() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
