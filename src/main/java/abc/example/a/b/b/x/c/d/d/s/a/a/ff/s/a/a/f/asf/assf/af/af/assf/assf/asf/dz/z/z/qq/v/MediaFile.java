/*
 * Mutable holder for a media item's id, path, size and date added, with no validation.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public final class MediaFile {
    public String id;
    public String path;
    public long size;
    public long dateAdded;
}
