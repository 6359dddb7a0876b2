/*
 * Sets up earning-screen tests: before each test a user with balance 0.5 is signed in, the cached
 * remote config is dropped and the moment SDK's held state is cleared. open() then attaches a
 * fragment to a bare host activity and lets the main looper run, so the fragment's first loads
 * have landed when the test reads it.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static com.free.bitcoin.miner.pro.activity.MainFixture.idleFor;
import static com.free.bitcoin.miner.pro.activity.MainFixture.signIn;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.bitcoin.miner.claim.free.btc.R;

import org.junit.Before;
import org.robolectric.Robolectric;

/** A signed-in user (balance 0.5) and a plain host activity for the earning screens. */
public abstract class EarnFixture {
    /**
     * Holds only a FrameLayout with the frameFragmentFull id, so a fragment under test runs
     * without the main activity's other screens around it.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because an AppCompatActivity needs an
            // AppCompat theme in place when its views are created.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.frameFragmentFull);
            setContentView(frame);
        }
    }

    /**
     * Id returned by signIn, for subclasses that read or check this user's records.
     */
    protected String uid;

    @Before
    public void signInUser() {
        uid = signIn("Alice", "", "devA", 0.5);
        // Clearing the cached instance makes the next getInstance build a new manager, so values
        // published in an earlier test do not carry over.
        RemoteConfigManager.instance = null;
        MomentSdk.instance.reset();
    }

    protected <F extends Fragment> F open(F fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow adds the fragment at once, so its view exists on return; the 100 ms idle then
        // lets work it posted run.
        host.getSupportFragmentManager().beginTransaction().add(R.id.frameFragmentFull, fragment).commitNow();
        idleFor(100);
        return fragment;
    }
}
