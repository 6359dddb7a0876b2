/*
 * Immutable name and code pair; version is always 0 because the sole constructor sets it that way.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public final class Region {
    public final String name;
    public final String code;
    public final long version;
    public Region(String name, String code) {
        this.name = name;
        this.code = code;
        this.version = 0;
    }
}
