// Stand-in for Firestore's utilities (internal): new document ids, type names, and the write-result continuation.
package com.google.android.gms.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

public final class zzevs {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private zzevs() {
    }

    /** A new random document id of 20 characters. */
    public static String zzcis() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    public static String zzci(Object obj) {
        return obj == null ? "null" : obj.getClass().getName();
    }

    /** Passes a write's failure on; a success gives null. */
    public static Continuation<Void, Void> zzcit() {
        return new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                return null;
            }
        };
    }
}
