package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.remoteconfig.RemoteConfigService;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A signed-in user with a stored account, an empty store and config, and a plain host for the earning screens. */
public abstract class EarnFixture {
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.frameFragmentFull);
            setContentView(frame);
        }
    }

    protected String uid;

    @Before
    public void signIn() {
        DocumentStore.reset();
        RemoteConfigService.clear();
        RemoteConfigManager.instance = null;
        MomentSdk.instance.reset();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("id=earner&name=Alice", null));
        uid = FirebaseAuth.getInstance().getUid();
        putUser(uid, "Alice", 0.5, "");
    }

    protected static void putUser(String id, String name, double balance, String referId) {
        Map<String, Object> user = new HashMap<>();
        user.put("udid", id);
        user.put("name", name);
        user.put("balance", balance);
        user.put("referId", referId);
        user.put("rateUs", 0);
        DocumentStore.put("users/" + id, user);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T> T result(Task<T> task) {
        idle(0);
        return task.getResult();
    }

    protected static UserPojo user(String id) {
        return result(FirebaseHelper.getInstance().collection("users").document(id).get()).toObject(UserPojo.class);
    }

    protected static List<EarnHistoryItem> history(String id) {
        return result(FirebaseHelper.getInstance().collection("Earning_history").document(id).collection("history").get())
                .toObjects(EarnHistoryItem.class);
    }

    protected <F extends Fragment> F open(F fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.frameFragmentFull, fragment).commitNow();
        idle(100);
        return fragment;
    }
}
