// Stand-in for Firestore's field transform (internal): a numeric increment that the server applies to one field.
package com.google.android.gms.internal;

public final class zzesw {
    public final zzero field;
    public final double operand;

    public zzesw(zzero field, double operand) {
        this.field = field;
        this.operand = operand;
    }

    /** The stored number plus the operand; a missing or non-numeric value counts as 0. */
    public zzesl apply(zzesl stored) {
        Object value = stored == null ? null : stored.value();
        // The result is always a Double here, while Firestore keeps an integer incremented by an
        // integer an integer.
        return new zzesl((value instanceof Number ? ((Number) value).doubleValue() : 0) + operand);
    }
}
