/*
 * Carries the position of one value while a write is parsed. child derives a nested context that
 * extends the path and shares the same transform list and field mask. Fields recorded anywhere in
 * the tree therefore end up in one mask.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.internal.zzero;
import com.google.firebase.firestore.zzp;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Where a value being parsed sits: its write kind, its field path (typeMap), and the transform
 * list and field mask shared by the whole write.
 */
final class ParseContext {
    final UserDataReader userDataReader;
    final zzp dataSource;
    final zzero typeMap;
    /** Inside an array: the array is one value, so its items add nothing to the mask. */
    final boolean arrayElement;
    final List<Object> fieldTransforms;
    final SortedSet<zzero> fieldMask;

    ParseContext(UserDataReader userDataReader, zzp dataSource, zzero typeMap) {
        this(userDataReader, dataSource, typeMap, false, new ArrayList<Object>(), new TreeSet<zzero>());
    }

    ParseContext(UserDataReader userDataReader, zzp dataSource, zzero typeMap, boolean arrayElement, List<Object> fieldTransforms, SortedSet<zzero> fieldMask) {
        this.userDataReader = userDataReader;
        this.dataSource = dataSource;
        this.typeMap = typeMap;
        this.arrayElement = arrayElement;
        this.fieldTransforms = fieldTransforms;
        this.fieldMask = fieldMask;
    }

    /** Every field name is accepted by the in-process store. */
    void validate() {
    }

    ParseContext child(zzero field, boolean inArray) {
        // A null path stays null in every child. inArray is sticky, so once inside an array every
        // deeper value counts as an array element too.
        return new ParseContext(userDataReader, dataSource, typeMap == null ? null : (zzero) typeMap.zzb(field), arrayElement || inArray, fieldTransforms, fieldMask);
    }

    void addToFieldMask() {
        // Only paths outside arrays are added. The TreeSet keeps them sorted and drops duplicates.
        if (typeMap != null && !arrayElement) {
            fieldMask.add(typeMap);
        }
    }
}
