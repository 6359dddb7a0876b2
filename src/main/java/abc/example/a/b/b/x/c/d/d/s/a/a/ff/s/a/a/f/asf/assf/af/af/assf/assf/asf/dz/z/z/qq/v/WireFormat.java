package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public final class WireFormat {
    static final int TAG_11 = 11;
    static final int TAG_12 = 12;
    static final int TAG_16 = 16;
    static final int TAG_26 = 26;

    // Packs a field number and a wire type into a single tag.
    public static int makeTag(int fieldNumber, int wireType) {
        // The low three bits hold the wire type, e.g. field 1, type 2 gives 10; wire types above 7
        // would spill into the field bits.
        return fieldNumber << 3 | wireType;
    }
}
