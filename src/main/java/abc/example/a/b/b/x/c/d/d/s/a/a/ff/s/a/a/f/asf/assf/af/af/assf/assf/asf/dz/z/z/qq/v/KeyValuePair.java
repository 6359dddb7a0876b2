/*
 * Immutable pairing of two strings, set once in the constructor; null values are stored as given.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public final class KeyValuePair {
    public final String key;
    public final String value;
    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
