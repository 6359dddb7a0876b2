/*
 * Carries one parsed write (its object value, optional field mask and field transforms) from
 * parsing to the mutation step. toMutations pairs them with a document key and a precondition and
 * always yields exactly one zzesx.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.internal.zzerk;
import com.google.android.gms.internal.zzerv;
import com.google.android.gms.internal.zzese;
import com.google.android.gms.internal.zzesq;
import com.google.android.gms.internal.zzesx;

import java.util.Collections;
import java.util.List;

/**
 * Parsed data of a set: with a null mask it replaces the document, else only the masked fields
 * are written; its field transforms (increments) apply after that.
 */
class ParsedSetData {
    private final zzesq data;
    private final zzerv fieldMask;
    private final List<Object> fieldTransforms;

    ParsedSetData(zzesq data, zzerv fieldMask, List<Object> fieldTransforms) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }

    final List<zzesx> toMutations(zzerk key, zzese precondition) {
        // Collections.singletonList gives a fixed-size list, so a caller must copy it before
        // adding more mutations.
        return Collections.singletonList(new zzesx(key, data, fieldMask, precondition, fieldTransforms));
    }
}
