/*
 * Holds the binder, callback and component of one accepted session as final fields. The
 * constructor is package-private, so sessions are made only within this package, and nothing here
 * reads the fields back.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.ComponentName;

/**
 * One session the service accepted: its service, its callback and the service's component.
 */
public final class Session {
    private final ServiceBinder binder;
    private final CallbackBinder callback;
    private final ComponentName component;

    Session(ServiceBinder binder, CallbackBinder callback, ComponentName component) {
        this.binder = binder;
        this.callback = callback;
        this.component = component;
    }
}
