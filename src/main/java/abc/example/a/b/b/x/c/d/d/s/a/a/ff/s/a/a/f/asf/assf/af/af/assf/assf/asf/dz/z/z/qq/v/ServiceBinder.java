package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.RemoteException;

/**
 * The remote service a SessionClient talks to.
 */
public interface ServiceBinder {

    /** Asks the service to warm up; true when it accepts. */
    boolean warmup(long flags) throws RemoteException;

    /** Registers a session callback; true when the service accepts the session. */
    boolean newSession(CallbackBinder callback) throws RemoteException;
}
