// Stand-in for Firestore's user-data source (internal): which write the data is parsed for.
package com.google.firebase.firestore;

public enum zzp {
    Set,
    MergeSet,
    Update
}
