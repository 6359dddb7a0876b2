/*
 * Shared fixture for MainActivityTest. serve starts an HTTP server on a free local port that
 * answers the price and shorten paths, and publishes their URLs as system properties. signIn
 * empties the store and seeds the user, update and notification documents. start, idle, idleFor
 * and await drive the main looper, while user and history read documents back. screen, openDrawer,
 * tapRow and texts inspect the UI. price, shortened and shortenBody are shared between server
 * threads and test code, hence volatile and atomic fields.
 */
package com.free.bitcoin.miner.pro.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.DocumentSnapshot;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FirebaseHelper;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.QueryResult;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.remoteconfig.RemoteConfigService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** A signed-in user, the store as the console fills it, and the price and shortener services served on 127.0.0.1. */
public final class MainFixture {
    /**
     * Set by serve and used by stop; stop throws NullPointerException if serve never ran.
     */
    static HttpServer server;
    /**
     * Returned for every price request; tests swap it to change the rate, and the server thread
     * reads it.
     */
    public static volatile String price = "{\"bpi\":{\"USD\":{\"rate_float\":50000.0}}}";
    /**
     * Counts shorten requests; signIn sets it back to zero.
     */
    public static final AtomicInteger shortened = new AtomicInteger();
    /**
     * Body of the latest shorten request; null until the first one arrives.
     */
    public static volatile String shortenBody;

    public static void serve() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/currentprice/USD.json", ex -> reply(ex, price));
        server.createContext("/shorten", ex -> {
            shortenBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            shortened.incrementAndGet();
            // Every request gets the same short link, whatever its body.
            reply(ex, "{\"id\":\"https://short.test/r1\"}");
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The price context is mounted at /currentprice/USD.json under this base.
        System.setProperty("price.api.url", base + "/");
        System.setProperty("shortener.url", base + "/shorten");
    }

    public static void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The declared length is the UTF-8 byte count, not the character count; closing the stream
        // completes the exchange.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Empties the store and signs in a user whose document holds the given referId, device and balance. */
    public static String signIn(String name, String referId, String device, double balance) {
        DocumentStore.reset();
        RemoteConfigService.clear();
        shortened.set(0);
        // The credential's token carries the name as both id and name.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("id=" + name + "&name=" + name, null));
        String uid = FirebaseAuth.getInstance().getUid();
        putUser(uid, name, referId, device, balance);
        // Defaults: the current version and the notice turned off, so no dialog appears unless a
        // test overwrites these documents after signIn.
        DocumentStore.put("check_update/current", doc("version", "1.0.3", "description", "", "cancelTitle", "Cancel", "updateForcefully", 0));
        DocumentStore.put("notification/current", doc("notificationAvailable", false, "title", "", "message", ""));
        return uid;
    }

    public static void putUser(String udid, String name, String referId, String device, double balance) {
        // Here userId is the whole udid in upper case and type is "google".
        DocumentStore.put("users/" + udid, doc("name", name, "udid", udid, "email", name + "@mail.test", "profileImage", "",
                "userId", udid.toUpperCase(), "referId", referId, "type", "google", "balance", balance,
                "deviceID", device, "rateUs", 0, "appVersion", "1.0.3"));
    }

    public static Map<String, Object> doc(Object... keysAndValues) {
        Map<String, Object> fields = new HashMap<>();
        // Arguments are read as key, value pairs: an odd count throws
        // ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a
        // repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            fields.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return fields;
    }

    public static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the clock and runs every task that falls due within the span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for work done on other threads (HTTP calls) and what it posts back to the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 polls of 20 ms, about five seconds; each idle runs callbacks that other
        // threads posted back, and the final assert fails if the condition never became true.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static UserPojo user(String udid) {
        // The get is issued before idling because the task completes on the main looper.
        Task<DocumentSnapshot> task = FirebaseHelper.getInstance().collection("users").document(udid).get();
        idle();
        return task.getResult().toObject(UserPojo.class);
    }

    public static List<EarnHistoryItem> history(String udid) {
        Task<QueryResult> task = FirebaseHelper.getInstance().collection("Earning_history").document(udid).collection("history").get();
        idle();
        return task.getResult().toObjects(EarnHistoryItem.class);
    }

    /** The screen shown over Home, or null. */
    public static Fragment screen(MainActivity activity) {
        // Pending transactions are committed first so the lookup sees the latest screen.
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameFragmentFull);
    }

    public static void openDrawer(MainActivity activity) {
        activity.findViewById(R.id.ivMenu).performClick();
        // The drawer is reached through settle, starting from a view inside it.
        assertTrue(settle(activity.findViewById(R.id.ll_main_drawer)).isDrawerOpen(Gravity.LEFT));
    }

    /** Runs the drawer's open or close animation to its end. */
    private static DrawerLayout settle(View inDrawerLayout) {
        View drawer = inDrawerLayout;
        // Climbs parents until a DrawerLayout is found; a view outside one ends in a
        // ClassCastException.
        while (!(drawer instanceof DrawerLayout)) {
            drawer = (View) drawer.getParent();
        }
        // 120 frames of 16 ms, about 1.9 s, with computeScroll stepping the drawer's scroller once
        // per frame.
        for (int frame = 0; frame < 120; frame++) {
            idleFor(16);
            drawer.computeScroll();
        }
        return (DrawerLayout) drawer;
    }

    public static void tapRow(RecyclerView list, int position) {
        // Throws NullPointerException if the row has no laid-out view holder; settle then lets the
        // drawer finish moving.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(list);
    }

    /** The texts shown under a view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Empty TextViews are skipped, but hidden ones are included, in depth-first layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
