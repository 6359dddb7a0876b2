/*
 * Single-method source of a SearchResult, leaving how the result is built to implementers.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public interface ResultProvider {
    SearchResult getResult();
}
