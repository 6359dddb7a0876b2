/*
 * Wraps a dotted field name as an internal path made of its segments, for example "bpi.USD"
 * becomes the two segments bpi and USD.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.internal.zzero;

import java.util.Arrays;

/**
 * A field by its dotted name, for example "balance" or "bpi.USD".
 */
public final class FieldPath {
    public final zzero internalPath;

    private FieldPath(zzero internalPath) {
        this.internalPath = internalPath;
    }

    public static FieldPath fromString(String path) {
        return new FieldPath(zzero.of(Arrays.asList(path.split("\\."))));
    }
}
