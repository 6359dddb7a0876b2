// Stand-in for Firestore's executors (internal): events and write results run on the main looper.
package com.google.android.gms.internal;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class zzeve {
    public static final Executor zzdff = TaskExecutors.MAIN_THREAD;

    private zzeve() {
    }
}
