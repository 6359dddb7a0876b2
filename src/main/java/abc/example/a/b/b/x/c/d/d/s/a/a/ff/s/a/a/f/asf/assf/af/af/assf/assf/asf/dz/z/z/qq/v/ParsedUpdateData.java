/*
 * Adds no fields or behaviour to ParsedSetData. It only lets code tell an update's parsed data
 * apart by type, and its mutations are built the same way.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.internal.zzerv;
import com.google.android.gms.internal.zzesq;

import java.util.List;

/**
 * Parsed data of an update: only the masked fields are written.
 */
final class ParsedUpdateData extends ParsedSetData {
    ParsedUpdateData(zzesq data, zzerv fieldMask, List<Object> fieldTransforms) {
        super(data, fieldMask, fieldTransforms);
    }
}
