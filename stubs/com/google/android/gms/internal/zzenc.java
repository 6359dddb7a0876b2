// Stand-in for Firestore's listen options (internal).
package com.google.android.gms.internal;

public final class zzenc {
    public boolean zznhv;
    public boolean zznhw;
    public boolean zznjv;
}
