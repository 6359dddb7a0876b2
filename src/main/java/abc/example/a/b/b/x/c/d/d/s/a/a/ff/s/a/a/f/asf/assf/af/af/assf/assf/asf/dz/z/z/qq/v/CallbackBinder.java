/*
 * Declares the remote interface through which a service reports events back to one session. Every
 * call may throw RemoteException because it crosses a process boundary. Stub is the local binder
 * object that implements it and is handed to the service.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The events a service sends back to one session.
 */
public interface CallbackBinder extends IInterface {

    void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException;

    void onExtraCallback(String callbackName, Bundle args) throws RemoteException;

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onPostMessage(String message, Bundle extras) throws RemoteException;

    void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) throws RemoteException;

    /** The local side of the callback, a binder the service can call. */
    abstract class Stub extends Binder implements CallbackBinder {
        /**
         * The stub is itself the binder the service holds, so it returns itself.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
