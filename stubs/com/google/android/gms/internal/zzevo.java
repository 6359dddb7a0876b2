// Stand-in for Firestore's logger (internal).
package com.google.android.gms.internal;

import android.util.Log;

public final class zzevo {
    private zzevo() {
    }

    public static void zze(String tag, String message) {
        Log.w(tag, message);
    }
}
