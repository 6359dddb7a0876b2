// Stand-in for Firestore's write precondition (internal): none, or that the document exists.
package com.google.android.gms.internal;

public final class zzese {
    public static final zzese zznrr = new zzese(null);
    final Boolean exists;

    private zzese(Boolean exists) {
        this.exists = exists;
    }

    public static zzese zzcq(boolean exists) {
        return new zzese(exists);
    }
}
