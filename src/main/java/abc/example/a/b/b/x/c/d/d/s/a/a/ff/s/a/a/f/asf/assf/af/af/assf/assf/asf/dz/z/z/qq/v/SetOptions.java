/*
 * Only two instances ever exist, both with a null field mask: OVERWRITE with merge false, and the
 * merging one that merge() returns on every call, so options can be compared by identity.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.internal.zzerv;

/**
 * How set writes: OVERWRITE replaces the document, merge() writes only the given fields.
 */
public final class SetOptions {
    static final SetOptions OVERWRITE = new SetOptions(false, null);
    private static final SetOptions MERGE_ALL_FIELDS = new SetOptions(true, null);

    final boolean merge;
    final zzerv fieldMask;

    private SetOptions(boolean merge, zzerv fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }

    public static SetOptions merge() {
        return MERGE_ALL_FIELDS;
    }
}
