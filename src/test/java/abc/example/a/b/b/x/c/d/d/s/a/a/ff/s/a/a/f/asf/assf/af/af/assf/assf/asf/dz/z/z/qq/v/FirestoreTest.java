/*
 * Checks the document store behind FirebaseHelper the way the app uses it: pojo set and get,
 * partial updates with delete and increment, merge, equality and ordered, paged queries, nested
 * subcollections and path checks. Each test starts from an empty store. Every task's result is
 * delivered on the main looper, so done() idles that looper and asserts completion before any
 * result is read. Writes that are not waited on have taken effect by the time a later done() read
 * returns, and several tests rely on that.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.free.bitcoin.miner.pro.firebasepojo.AppItem;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FirestoreTest {
    /**
     * Single shared handle; every collection and document path in these tests goes through it.
     */
    private final FirebaseHelper database = FirebaseHelper.getInstance();

    @Before
    public void clearStore() {
        // Empties the store so documents written by one test never reach the next.
        DocumentStore.reset();
    }

    /** Runs the main looper, where results arrive, and gives the finished task. */
    private static <T> Task<T> done(Task<T> task) {
        // Without idling the main looper the task would still be pending, and the isComplete check
        // would fail.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isComplete());
        return task;
    }

    private static UserPojo user(String uid, double balance, String deviceId) {
        // Every field is derived from uid so tests can tell users apart; for example user("u1",
        // 0.25, "dev1") gets the name "Name u1" and "U1" as its sixth argument.
        return new UserPojo("Name " + uid, uid, uid + "@mail.test", "http://img/" + uid, "google", uid.toUpperCase(), "ref" + uid, balance, deviceId);
    }

    private UserPojo readUser(String uid) {
        // Maps the stored document to UserPojo; on a missing document toObject throws, as
        // getOfMissingDocumentDoesNotExist shows, so callers must have written the user first.
        return done(database.collection("users").document(uid).get()).getResult().toObject(UserPojo.class);
    }

    /**
     * Collects document ids in result order, so tests can check ordering with a plain list
     * comparison.
     */
    private static List<String> ids(QueryResult result) {
        List<String> ids = new ArrayList<>();
        for (DocumentSnapshot document : result.getDocuments()) {
            ids.add(document.getId());
        }
        return ids;
    }

    @Test
    public void setPojoThenGetGivesEveryFieldBack() {
        UserPojo written = user("u1", 0.25, "dev1");
        written.setRateUs(1);
        assertTrue(done(database.collection("users").document("u1").set(written)).isSuccessful());

        final DocumentSnapshot[] seen = new DocumentSnapshot[1];
        // As the app does: the listener is added after get(), and is called on the main looper.
        database.collection("users").document("u1").get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot snapshot) {
                seen[0] = snapshot;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(seen[0].exists());
        UserPojo read = seen[0].toObject(UserPojo.class);
        // Comparing toString checks the whole pojo as it prints; the getters below pin the fields
        // the app reads.
        assertEquals(written.toString(), read.toString());
        assertEquals("dev1", read.getDeviceID());
        assertEquals(1, read.getRateUs());
        // The test never sets appVersion, so this value comes from UserPojo itself rather than
        // from the written data.
        assertEquals("1.0.3", read.getAppVersion());
    }

    @Test
    public void getOfMissingDocumentDoesNotExist() {
        DocumentSnapshot snapshot = done(database.collection("users").document("nobody").get()).getResult();
        // A missing document still carries its id but maps to no object: toObject throws
        // IllegalStateException rather than returning null.
        assertFalse(snapshot.exists());
        assertEquals("nobody", snapshot.getId());
        try {
            snapshot.toObject(UserPojo.class);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void updateChangesOnlyTheNamedFields() {
        // This write is not waited on; the update below still finds the document.
        database.collection("users").document("u1").set(user("u1", 1.5, "dev1"));
        Map<String, Object> data = new HashMap<>();
        data.put("balance", 2.75);
        data.put("rateUs", 1);
        // update writes only the keys in the map, so balance becomes 2.75 while name and deviceID
        // keep what set wrote.
        assertTrue(done(database.collection("users").document("u1").update(data)).isSuccessful());

        UserPojo read = readUser("u1");
        assertEquals(2.75, read.getBalance(), 0);
        assertEquals(1, read.getRateUs());
        assertEquals("Name u1", read.getName());
        assertEquals("dev1", read.getDeviceID());
    }

    @Test
    public void updateDeletesOnADeleteAndAddsEachIncrement() {
        database.collection("users").document("u1").set(user("u1", 1.5, "dev1"));
        Map<String, Object> data = new HashMap<>();
        data.put("name", FieldValue.delete());
        data.put("balance", FieldValue.increment(0.25));
        // Two writers that read the same balance both count.
        assertTrue(done(database.collection("users").document("u1").update(data)).isSuccessful());
        assertTrue(done(database.collection("users").document("u1").update(data)).isSuccessful());

        UserPojo read = readUser("u1");
        // Each increment is applied to the stored value rather than overwriting it with a fixed
        // number: 1.5 + 0.25 + 0.25 = 2.0. The tolerance absorbs floating-point rounding.
        assertEquals(2.0, read.getBalance(), 1e-12);
        // After the delete, the pojo reads the missing name as an empty string, not null.
        assertEquals("", read.getName());
        assertEquals("dev1", read.getDeviceID());
    }

    @Test
    public void updateOfMissingDocumentFailsAndCreatesNothing() {
        Map<String, Object> data = new HashMap<>();
        data.put("balance", 1.0);
        Task<Void> task = done(database.collection("users").document("nobody").update(data));
        // Unlike set, update needs an existing document: the task fails with
        // FirebaseFirestoreException, and the get below confirms nothing was created.
        assertFalse(task.isSuccessful());
        assertTrue(task.getException() instanceof FirebaseFirestoreException);
        assertFalse(done(database.collection("users").document("nobody").get()).getResult().exists());
    }

    @Test
    public void mergeKeepsOtherFieldsAndSetPojoReplaces() {
        DocumentReference document = database.collection("users").document("u1");
        document.set(user("u1", 3, "dev1"));
        Map<String, Object> data = new HashMap<>();
        data.put("balance", 4.5);
        // With merge only balance is written (3 becomes 4.5); the user's other fields survive.
        assertTrue(done(document.set(data, SetOptions.merge())).isSuccessful());
        UserPojo merged = readUser("u1");
        assertEquals(4.5, merged.getBalance(), 0);
        assertEquals("Name u1", merged.getName());

        // A pojo of another kind leaves none of the user's fields.
        document.set(new EarnHistoryItem("Spin Reward", 0.5, "01-01-2024 10:00", 5L));
        UserPojo replaced = readUser("u1");
        // A plain set replaces the whole document, so the user fields read back as pojo defaults:
        // an empty name and a zero balance.
        assertEquals("", replaced.getName());
        assertEquals(0, replaced.getBalance(), 0);
        assertEquals("Spin Reward", done(document.get()).getResult().toObject(EarnHistoryItem.class).getTitle());
    }

    @Test
    public void whereEqualToReturnsOnlyMatchingDocuments() {
        CollectionReference users = database.collection("users");
        users.document("a").set(user("a", 1, "phone"));
        users.document("b").set(user("b", 2, "other"));
        users.document("c").set(user("c", 3, "phone"));

        // Only a and c have deviceID "phone"; b is skipped and the order stays a, c.
        QueryResult result = done(users.whereEqualTo("deviceID", "phone").get()).getResult();
        assertEquals(Arrays.asList("a", "c"), ids(result));
        // A query with no match still succeeds and returns an empty result, not a failure.
        assertTrue(done(users.whereEqualTo("deviceID", "none").get()).getResult().isEmpty());
    }

    @Test
    public void consoleDocumentsMatchWholeNumbersAndMapToPojos() {
        Map<String, Object> active = new HashMap<>();
        // Written straight into the store, as an edit in the console would be: isActive is the
        // long 1L here and the int 0 in the copy, and amount is the int 2.
        active.put("isActive", 1L);
        active.put("title", "Game");
        active.put("amount", 2);
        active.put("appurl", "market://details?id=game");
        Map<String, Object> inactive = new HashMap<>(active);
        inactive.put("isActive", 0);
        DocumentStore.put("app_list/one", active);
        DocumentStore.put("app_list/two", inactive);

        // AppOfferFragment asks with an int; the console stored a long.
        List<AppItem> items = done(database.collection("app_list").whereEqualTo("isActive", 1).get()).getResult().toObjects(AppItem.class);
        // The int 1 in the query matched the stored long 1L, so numbers compare by value across
        // types; the int amount 2 maps to the pojo's double 2.0.
        assertEquals(1, items.size());
        assertEquals("Game", items.get(0).getTitle());
        assertEquals(2.0, items.get(0).getAmount(), 0);
        assertEquals("market://details?id=game", items.get(0).getAppurl());
    }

    @Test
    public void orderByBalanceDescendingWithLimitAndNextPage() {
        CollectionReference users = database.collection("users");
        users.document("a").set(user("a", 0.5, "d"));
        users.document("b").set(user("b", 7, "d"));
        users.document("c").set(user("c", 2.25, "d"));
        users.document("d").set(user("d", 3, "d"));

        // Balances 0.5, 7, 2.25 and 3 sort descending as b (7), d (3), c (2.25), a (0.5); the
        // first page of two is b and d.
        Query byBalance = users.orderBy("balance", Query.Direction.DESCENDING);
        QueryResult first = done(byBalance.limit(2).get()).getResult();
        assertEquals(Arrays.asList("b", "d"), ids(first));
        assertEquals(7.0, first.toObjects(UserPojo.class).get(0).getBalance(), 0);

        List<DocumentSnapshot> page = first.getDocuments();
        // Starting after the last snapshot of the first page, d, gives the next two: c and a.
        QueryResult next = done(byBalance.startAfter(page.get(page.size() - 1)).limit(2).get()).getResult();
        assertEquals(Arrays.asList("c", "a"), ids(next));
        // Starting after a, the lowest balance, leaves nothing, so the final page is empty.
        QueryResult end = done(byBalance.startAfter(next.getDocuments().get(1)).limit().get()).getResult();
        assertTrue(end.isEmpty());
    }

    @Test
    public void earningHistoryOfEachUserIsItsOwnSubcollection() {
        // Paths alternate collection and document, so each user's history sits under that user's
        // own Earning_history document and the two lists never mix.
        CollectionReference mine = database.collection("Earning_history").document("u1").collection("history");
        CollectionReference theirs = database.collection("Earning_history").document("u2").collection("history");
        mine.document("h1").set(new EarnHistoryItem("Spin Reward", 0.1, "t1", 100L));
        mine.document("h2").set(new EarnHistoryItem("Bitcoin Mining Reward", 0.2, "t2", 200L));
        theirs.document("h3").set(new EarnHistoryItem("Ref.", 0.3, "t3", 300L));

        // Sorted by timestampMills descending, 200 comes before 100, so the mining reward is
        // first; the other user's h3 is not included.
        List<EarnHistoryItem> items = done(mine.orderBy("timestampMills", Query.Direction.DESCENDING).get()).getResult().toObjects(EarnHistoryItem.class);
        assertEquals(2, items.size());
        assertEquals("Bitcoin Mining Reward", items.get(0).getTitle());
        assertEquals(200L, items.get(0).getTimestampMills());
        assertEquals(Arrays.asList("h3"), ids(done(theirs.get()).getResult()));
        // The parent collection holds no history entries.
        assertTrue(done(database.collection("Earning_history").get()).getResult().isEmpty());
    }

    @Test
    public void pathsWithTheWrongNumberOfSegmentsAreRejected() {
        try {
            // A document path must have an even number of segments from the root, and a collection
            // path an odd number. users/a/b has 3 and users/a has 2, so both throw
            // IllegalArgumentException, and each message includes the full joined path.
            database.collection("users").document("a/b");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid document reference. Document references must have an even number of segments, but users/a/b has 3", e.getMessage());
        }
        try {
            database.collection("users/a");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid collection reference. Collection references must have an odd number of segments, but users/a has 2", e.getMessage());
        }
    }
}
