/*
 * Callback receiving each event's value and a FirebaseFirestoreException argument.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.firebase.firestore.FirebaseFirestoreException;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException e);
}
