// Stand-in for Firestore's object value (internal): named fields, never changed in place.
package com.google.android.gms.internal;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class zzesq extends zzesl {
    private static final zzesq EMPTY = new zzesq(new TreeMap<String, zzesl>());
    private final TreeMap<String, zzesl> fields;

    private zzesq(TreeMap<String, zzesl> fields) {
        super(null);
        this.fields = fields;
    }

    public static zzesq zzcgd() {
        return EMPTY;
    }

    public Set<Map.Entry<String, zzesl>> zzcge() {
        return Collections.unmodifiableMap(fields).entrySet();
    }

    /** A copy with value at path; maps on the way are made or copied. */
    public zzesq zza(zzero path, zzesl value) {
        return set(path.segments, value);
    }

    private zzesq set(List<String> path, zzesl value) {
        TreeMap<String, zzesl> copy = new TreeMap<>(fields);
        String name = path.get(0);
        if (path.size() == 1) {
            copy.put(name, value);
        } else {
            zzesl child = fields.get(name);
            copy.put(name, (child instanceof zzesq ? (zzesq) child : EMPTY).set(path.subList(1, path.size()), value));
        }
        return new zzesq(copy);
    }

    /** A copy without the field at path (a masked field that the write gives no value). */
    public zzesq zzf(zzero path) {
        TreeMap<String, zzesl> copy = new TreeMap<>(fields);
        String name = path.segments.get(0);
        zzesl child = fields.get(name);
        if (path.segments.size() == 1) {
            copy.remove(name);
        } else if (child instanceof zzesq) {
            copy.put(name, ((zzesq) child).zzf(zzero.of(path.segments.subList(1, path.segments.size()))));
        }
        return new zzesq(copy);
    }

    /** The value at path, or null when a field on the way is missing. */
    public zzesl get(zzero path) {
        zzesl value = this;
        for (String name : path.segments) {
            if (!(value instanceof zzesq)) {
                return null;
            }
            value = ((zzesq) value).fields.get(name);
        }
        return value;
    }
}
