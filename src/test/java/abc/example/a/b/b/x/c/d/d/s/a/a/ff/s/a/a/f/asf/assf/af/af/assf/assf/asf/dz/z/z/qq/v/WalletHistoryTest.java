/*
 * Fills the in-memory DocumentStore with history documents, shows RedeemHistoryFragment or
 * EarningHistoryFragment in an EarnFixture.Host, and reads the rows of the list both use,
 * rvRedeemHistoryList. Redeem history shows only the signed-in user's entries, newest first, each
 * with a status label. Transactions load FirebaseHelper.PAGE_SIZE rows at a time as the list is
 * scrolled to its end, and stop once a page comes back empty. signIn clears the store and
 * RemoteConfigManager before each test so no state carries over.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The redeem history (RedeemHistoryFragment) and the transactions (EarningHistoryFragment) lists. */
@RunWith(RobolectricTestRunner.class)
public class WalletHistoryTest {
    private String uid;

    @Before
    public void signIn() {
        DocumentStore.reset();
        RemoteConfigManager.instance = null;
        // The fixed credential gives the same user in every test, so document paths built from uid
        // match what the fragments query.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("id=walt&name=Walt", null));
        uid = FirebaseAuth.getInstance().getUid();
    }

    /**
     * Takes key, value, key, value. An odd count throws ArrayIndexOutOfBoundsException at pairs[i
     * + 1], and a non-String key throws ClassCastException.
     */
    private static Map<String, Object> fields(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private RecyclerView open(Fragment fragment) {
        EarnFixture.Host host = Robolectric.buildActivity(EarnFixture.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.frameFragmentFull, fragment).commitNow();
        // 100 ms lets the first query's result reach the adapter before the list is returned.
        idle(100);
        return fragment.getView().findViewById(R.id.rvRedeemHistoryList);
    }

    private static TextView text(RecyclerView list, int position, int id) {
        // A view holder exists only for rows that are laid out, so the row is scrolled into view
        // and the layout run first; otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        idle(20);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void redeemHistoryListsTheUsersEntriesNewestFirstWithTheirStatus() {
        String history = "redeem_history/" + uid + "/history/";
        DocumentStore.put(history + "a", fields("title", "PayTm", "address", "98765", "amount", 0.0005,
                "timeStamp", "01-01-2020 10:00:00", "timeStampMills", 1000L, "isSuccess", 0));
        DocumentStore.put(history + "b", fields("title", "Bitcoin", "address", "1btc", "amount", 0.0005,
                "timeStamp", "02-01-2020 10:00:00", "timeStampMills", 2000L, "isSuccess", 1));
        // Another user's entry must not appear, so the count stays 2.
        DocumentStore.put("redeem_history/someoneelse/history/c", fields("title", "PayPal", "timeStampMills", 3000L));

        RecyclerView list = open(new RedeemHistoryFragment());

        assertEquals(2, list.getAdapter().getItemCount());
        // b has the larger timeStampMills, 2000 against 1000, so it comes first. Its title shows
        // as title-address, and isSuccess 1 reads Success.
        assertEquals("Bitcoin-1btc", text(list, 0, R.id.txtTitle).getText().toString());
        assertEquals("Success", text(list, 0, R.id.txtStatus).getText().toString());
        assertEquals("PayTm-98765", text(list, 1, R.id.txtTitle).getText().toString());
        assertEquals("02-01-2020 10:00:00", text(list, 0, R.id.txtDesc).getText().toString());
        // isSuccess 0 reads Pending and is drawn in red.
        TextView pending = text(list, 1, R.id.txtStatus);
        assertEquals("Pending", pending.getText().toString());
        assertEquals(Color.RED, pending.getCurrentTextColor());
    }

    private static void scrollToEnd(RecyclerView list) {
        // The list asks for more when a scroll starts with its last row in view.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // The first scroll brings the last row into view. The second, short scroll then starts
        // with that row already visible, which is what asks for the next page.
        idle(2000);
        list.smoothScrollBy(0, 50);
        idle(2000);
    }

    @Test
    public void transactionsLoadAPageAtATimeAndStopAfterAnEmptyPage() {
        String history = "Earning_history/" + uid + "/history/e";
        for (int i = 1; i <= 25; i++) {
            DocumentStore.put(history + i, fields("title", "Spin " + i, "amount", 0.0001, "timestamp", "t" + i,
                    "timestampMills", i * 1000L));
        }

        RecyclerView list = open(new EarningHistoryFragment());
        // There are 25 documents with timestampMills 1000 to 25000. The first page holds PAGE_SIZE
        // of them, newest first, so row 0 is Spin 25.
        assertEquals(FirebaseHelper.PAGE_SIZE, list.getAdapter().getItemCount());
        assertEquals("Spin 25", text(list, 0, R.id.txtTitle).getText().toString());

        scrollToEnd(list);
        // After one more page all 25 are shown, with the oldest, Spin 1, last at row 24.
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("Spin 1", text(list, 24, R.id.txtTitle).getText().toString());

        // The next page is empty: the list ends, and later scrolls ask for nothing more.
        scrollToEnd(list);
        assertEquals(25, list.getAdapter().getItemCount());
        // An entry older than all the others is added after the list has ended; it must not be
        // fetched.
        DocumentStore.put(history + "0", fields("title", "Older", "timestampMills", 0L));
        scrollToEnd(list);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    /** 25 transactions, a page and a part. */
    private void putSpins() {
        for (int i = 1; i <= 25; i++) {
            DocumentStore.put("Earning_history/" + uid + "/history/e" + i, fields("title", "Spin " + i, "timestampMills", i * 1000L));
        }
    }

    @Test
    public void aFailedPageLeavesNoProgressRowAndTheNextScrollLoadsIt() {
        putSpins();
        RecyclerView list = open(new EarningHistoryFragment());
        // The page request fails and the count stays at PAGE_SIZE, so no loading row is left
        // behind.
        DocumentStore.unavailable = true;
        scrollToEnd(list);
        assertEquals(FirebaseHelper.PAGE_SIZE, list.getAdapter().getItemCount());

        DocumentStore.unavailable = false;
        scrollToEnd(list);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingRightAfterAskingForTheNextPageDoesNotCrash() {
        putSpins();
        EarningHistoryFragment fragment = new EarningHistoryFragment();
        RecyclerView list = open(fragment);
        // Scrolls to the last row of the first page and starts the next load, then removes the
        // fragment before the result arrives. The test passes if the idling afterwards throws
        // nothing.
        list.smoothScrollToPosition((int) FirebaseHelper.PAGE_SIZE - 1);
        idle(2000);
        list.smoothScrollBy(0, 50);
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        idle(1000);
    }
}
