// Stand-in for Firestore's assertions (internal).
package com.google.android.gms.internal;

public final class zzeut {
    private zzeut() {
    }

    public static void zzc(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
