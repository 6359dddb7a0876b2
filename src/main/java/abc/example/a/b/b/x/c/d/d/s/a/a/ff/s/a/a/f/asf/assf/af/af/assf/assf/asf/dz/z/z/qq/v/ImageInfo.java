/*
 * Mutable record of one image's size, orientation, mirroring, three timestamps and file size,
 * filled and read directly through public fields.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public final class ImageInfo {
    public int width;
    public int height;
    public int orientation;
    public boolean mirrored;
    public long dateTaken;
    public long dateAddedSeconds;
    public long dateModified;
    public long fileSize;
}
