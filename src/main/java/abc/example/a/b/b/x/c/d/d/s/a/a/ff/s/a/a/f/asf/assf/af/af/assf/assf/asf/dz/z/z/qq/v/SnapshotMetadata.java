/*
 * Two flags fixed at construction. There are no getters, so code in the package reads the fields
 * directly.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Whether a snapshot has writes not yet on the server, and whether it came from the cache.
 */
final class SnapshotMetadata {
    final boolean hasPendingWrites;
    final boolean isFromCache;

    SnapshotMetadata(boolean hasPendingWrites, boolean isFromCache) {
        this.hasPendingWrites = hasPendingWrites;
        this.isFromCache = isFromCache;
    }
}
