/*
 * Mutable aggregate of pairs, a region, media files, a timestamp, sections and image details; each
 * array may be null until set.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public final class SearchResult {
    public KeyValuePair[] pairs;
    public Region region;
    public MediaFile[] files;
    public long timestamp;
    public Section[] sections;
    public ImageInfo info;
}
