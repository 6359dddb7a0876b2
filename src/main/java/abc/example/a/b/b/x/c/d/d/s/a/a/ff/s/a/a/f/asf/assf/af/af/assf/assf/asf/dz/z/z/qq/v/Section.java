/*
 * Mutable group of items under a name and an importance, where each Item has its own title,
 * description, start and end times and importance.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public final class Section {
    public String name;
    public int importance;
    public Item[] items;

    public static final class Item {
        public String title;
        public String description;
        public long startTime;
        public long endTime;
        public int importance;
    }
}
