/*
 * Recursively converts app values into zzesl values. Maps become objects field by field, and lists
 * become arrays whose items are parsed under an array-element child context. FieldValue sentinels
 * produce no value at all. Every other value records its path in the context's field mask before
 * it is converted.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.internal.zzerg;
import com.google.android.gms.internal.zzero;
import com.google.android.gms.internal.zzesh;
import com.google.android.gms.internal.zzesl;
import com.google.android.gms.internal.zzesq;
import com.google.android.gms.internal.zzesr;
import com.google.android.gms.internal.zzesw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns the app's maps, lists and values into stored values. Every value's path goes into the
 * context's field mask, which a merge uses.
 */
public final class UserDataReader {
    private final zzerg databaseId;

    UserDataReader(zzerg databaseId) {
        this.databaseId = databaseId;
    }

    /**
     * A map gives an object value; a FieldValue sentinel gives null, so it is left out, and an
     * increment adds its field transform. Whole numbers are stored as Long and other numbers as
     * Double, as the server keeps them.
     */
    public zzesl parseData(Object value, ParseContext context) {
        if (value instanceof Map) {
            zzesq object = zzesq.zzcgd();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                zzero field = zzero.of(Collections.singletonList((String) entry.getKey()));
                // Each entry is parsed under a child context made for its key.
                zzesl parsed = parseData(entry.getValue(), context.child(field, false));
                // A null result, which comes from a sentinel, leaves the field out of the object.
                if (parsed != null) {
                    object = object.zza(field, parsed);
                }
            }
            return object;
        }
        if (value instanceof FieldValue) {
            if (value instanceof FieldValue.NumericIncrementSentinel) {
                // Built from context.typeMap and the sentinel's operand; any other sentinel adds
                // nothing.
                context.fieldTransforms.add(new zzesw(context.typeMap, ((FieldValue.NumericIncrementSentinel) value).operand));
            }
            return null;
        }
        // Sentinels return before this point, so they never appear in the field mask.
        context.addToFieldMask();
        if (value instanceof List) {
            List<zzesl> values = new ArrayList<>();
            for (Object item : (List<?>) value) {
                values.add(parseData(item, context.child(zzero.zznqw, true)));
            }
            return new zzesh(values);
        }
        if (value instanceof DocumentReference) {
            return new zzesr(databaseId, ((DocumentReference) value).key);
        }
        // E.g. Integer 5 is stored as the long 5 and Float 1.5f as the double 1.5, while Long and
        // Double objects go to the last constructor as they are.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return new zzesl(((Number) value).longValue());
        }
        if (value instanceof Float) {
            return new zzesl(((Number) value).doubleValue());
        }
        return new zzesl(value);
    }
}
