package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Handed to every binding's constructor; this app's bindings need no binding adapters from it.
 */
public interface DataBindingComponent {
}
