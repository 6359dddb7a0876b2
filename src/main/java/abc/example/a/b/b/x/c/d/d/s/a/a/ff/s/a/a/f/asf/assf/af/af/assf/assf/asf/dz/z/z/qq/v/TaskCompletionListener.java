/*
 * Turns a listener registration into a one-shot get. On the first event it removes its own
 * registration, taken from the registration task, and then settles the result task with the error
 * or the snapshot.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.internal.zzevn;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Completes get()'s task with the first snapshot, then stops listening.
 */
final class TaskCompletionListener implements EventListener<DocumentSnapshot> {
    private final TaskCompletionSource<DocumentSnapshot> result;
    private final TaskCompletionSource<zzevn> registration;

    TaskCompletionListener(TaskCompletionSource<DocumentSnapshot> result, TaskCompletionSource<zzevn> registration) {
        this.result = result;
        this.registration = registration;
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
        // Events come through the main looper, after get() has set the registration.
        registration.getTask().getResult().remove();
        // A task can be settled only once; the error takes priority when both an error and a
        // snapshot arrive.
        if (e != null) {
            result.setException(e);
        } else {
            result.setResult(snapshot);
        }
    }
}
