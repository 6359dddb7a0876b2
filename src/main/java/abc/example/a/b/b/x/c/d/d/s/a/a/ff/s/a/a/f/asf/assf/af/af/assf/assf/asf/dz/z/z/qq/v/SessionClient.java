/*
 * Wraps a ServiceBinder and a ComponentName to warm up the remote service and open sessions on it.
 * newSession builds a CallbackBinder.Stub to receive events, asks the binder to register it, and
 * on success returns a Session holding the binder, that stub and the component. A RemoteException
 * from either call becomes false or null rather than being thrown.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class SessionClient {
    private final ServiceBinder binder;
    private final ComponentName component;
    SessionClient(ServiceBinder binder, ComponentName component) {
        this.binder = binder;
        this.component = component;
    }

    public final boolean warmup() {
        try {
            // Passes 0 as the flags argument; a RemoteException, such as one from a dead service
            // process, gives false.
            return binder.warmup(0L);
        } catch (RemoteException e) {
            return false;
        }
    }

    public final Session newSession() {
        // This local is always null, so each callback method below skips its post and the incoming
        // event is dropped.
        final SessionCallback callback = null;
        // Bound to the main looper, so any posted runnable would run on the UI thread even though
        // binder calls arrive on binder threads.
        final Handler mHandler = new Handler(Looper.getMainLooper());

        CallbackBinder.Stub sessionCallback = new CallbackBinder.Stub() {
            @Override
            public final void onNavigationEvent(int navigationEvent, Bundle extras) {
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public final void run() {

                        }
                    });
                }
            }

            @Override
            public final void onExtraCallback(String callbackName, Bundle args) throws RemoteException {
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public final void run() {

                        }
                    });
                }
            }

            @Override
            public final void onMessageChannelReady(Bundle extras) throws RemoteException {
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public final void run() {

                        }
                    });
                }
            }

            @Override
            public final void onPostMessage(String message, Bundle extras) throws RemoteException {
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public final void run() {

                        }
                    });
                }
            }

            @Override
            public final void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) throws RemoteException {
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public final void run() {

                        }
                    });
                }
            }
        };
        try {
            // A false reply and a RemoteException both yield null, so callers must check the
            // result before using it.
            if (this.binder.newSession(sessionCallback)) {
                return new Session(binder, sessionCallback, component);
            }
        } catch (RemoteException e) {
            return null;
        }
        return null;
    }
}
