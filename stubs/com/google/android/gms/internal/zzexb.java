// Stand-in for Remote Config's stored-defaults entry: which XML resource the defaults came from, and the record version then.
package com.google.android.gms.internal;

public class zzexb {
    private final int resourceId;
    private final long version;

    public zzexb(int resourceId, long version) {
        this.resourceId = resourceId;
        this.version = version;
    }

    public int getResourceId() {
        return resourceId;
    }

    public long zzcle() {
        return version;
    }
}
