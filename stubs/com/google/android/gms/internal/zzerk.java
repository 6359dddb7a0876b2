// Stand-in for Firestore's document key (internal): the path of one document.
package com.google.android.gms.internal;

public final class zzerk {
    private final zzerr path;

    private zzerk(zzerr path) {
        this.path = path;
    }

    /**
     * Firestore asserts an even segment count here; this stub accepts any path.
     */
    public static zzerk zzb(zzerr path) {
        return new zzerk(path);
    }

    public zzerr zzccl() {
        return path;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof zzerk && ((zzerk) obj).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.zzcce();
    }
}
