/*
 * Checks that SessionClient passes on the bound service's boolean answers, and turns a
 * RemoteException into false from warmup and null from newSession. Each client wraps an anonymous
 * ServiceBinder whose replies are fixed by two flags, so no real service is bound.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionClientTest {
    private static final ComponentName SERVICE = new ComponentName("com.example.browser", "com.example.browser.Service");

    /**
     * answer is what both binder calls return, and fails makes both throw RemoteException instead.
     * newSession also needs a callback whose asBinder is non-null, so a non-null session from
     * client(true, false) shows the client hands over a live callback.
     */
    private static SessionClient client(final boolean answer, final boolean fails) {
        return new SessionClient(new ServiceBinder() {
            @Override
            public boolean warmup(long flags) throws RemoteException {
                if (fails) throw new RemoteException("service died");
                return answer;
            }

            @Override
            public boolean newSession(CallbackBinder callback) throws RemoteException {
                if (fails) throw new RemoteException("service died");
                return answer && callback.asBinder() != null;
            }
        }, SERVICE);
    }

    @Test
    public void givesTheServicesAnswer() {
        assertTrue(client(true, false).warmup());
        assertNotNull(client(true, false).newSession());
        assertFalse(client(false, false).warmup());
        assertNull(client(false, false).newSession());
    }

    @Test
    public void remoteExceptionGivesFalseAndNull() {
        assertFalse(client(true, true).warmup());
        assertNull(client(true, true).newSession());
    }
}
