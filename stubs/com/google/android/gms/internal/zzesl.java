// Stand-in for Firestore's field value (internal): one stored value; this base class holds a scalar.
package com.google.android.gms.internal;

public class zzesl {
    private final Object value;

    /** A string, boolean, null, or number (whole numbers as Long, others as Double). */
    public zzesl(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
