// Stand-in for Firestore's database id (internal): project and database names.
package com.google.android.gms.internal;

public final class zzerg {
    private final String projectId;
    private final String database;

    public zzerg(String projectId, String database) {
        this.projectId = projectId;
        this.database = database;
    }

    public String getProjectId() {
        return projectId;
    }

    public String zzcen() {
        return database;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof zzerg && ((zzerg) obj).projectId.equals(projectId) && ((zzerg) obj).database.equals(database);
    }

    @Override
    public int hashCode() {
        return projectId.hashCode() * 31 + database.hashCode();
    }
}
