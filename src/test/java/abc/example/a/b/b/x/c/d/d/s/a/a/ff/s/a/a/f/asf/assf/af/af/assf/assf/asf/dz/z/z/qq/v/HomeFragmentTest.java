/*
 * Drives the home screen inside MainActivity: the balance and its dollar value, the rate-us
 * dialog, the screen each tile opens, and rewards from the magic box, surveys and rate-us.
 * MainFixture's server runs for the whole class. startHome signs in a user with balance 0.002,
 * resets the moment SDK, publishes a RateUsBonus and starts the activity. Every tile test goes
 * through tap(), which checks that the fragment's interstitial has loaded, clicks the tile and
 * idles until the tile's work has run.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static com.free.bitcoin.miner.pro.activity.MainFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.activity.MainActivity;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.firestore.DocumentStore;
import com.google.firebase.remoteconfig.RemoteConfigService;
import com.tapr.sdk.TapResearch;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private HomeFragment home;
    private String uid;

    @BeforeClass
    public static void startServer() throws Exception {
        serve();
    }

    @AfterClass
    public static void stopServer() {
        stop();
    }

    /**
     * stored=false empties the store right after signIn, so the user document is gone and home
     * starts with nothing to show; the first test writes the user back later with putUser.
     */
    private void startHome(boolean stored) {
        uid = signIn("Alice", "", "devA", 0.002);
        if (!stored) {
            DocumentStore.reset();
        }
        MomentSdk.instance.reset();
        // Published before the activity starts; the rate-us test expects exactly this amount to be
        // credited.
        RemoteConfigService.publish("RateUsBonus", "0.000002");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameFragment);
    }

    private FragmentHomeBinding binding() {
        return BindingUtil.bind(home.getView());
    }

    /** Taps a tile: the interstitial shows first, the tile's job runs when it closes. */
    private void tap(View tile) throws Exception {
        // The field is private, so it is read by reflection; renaming it in HomeFragment breaks
        // every tap.
        Field field = HomeFragment.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(home);
        idle();
        assertTrue(ad.isLoaded());
        tile.performClick();
        // The click uses up the loaded ad, and no screen is open yet; only after 300 ms of idling
        // has the tile's work run.
        assertFalse(ad.isLoaded());
        assertNull(screen(activity));
        idleFor(300);
    }

    private EarnHistoryItem onlyEntry() {
        // Requires exactly one history entry, so a doubled credit fails here.
        List<EarnHistoryItem> history = history(uid);
        assertEquals(1, history.size());
        return history.get(0);
    }

    @Test
    public void showsTheBalanceAndItsDollarValueAndTheRateUsDialog() throws Exception {
        // Canned price reply of 50000 dollars per coin; with a balance of 0.002 the dollar line
        // reads 0.002 × 50000 = 100.
        price = "{\"bpi\":{\"USD\":{\"rate_float\":50000.0}}}";
        startHome(false);
        // With the user document gone, the balance shows a zero placeholder with eight decimals.
        assertEquals("0.00000000", binding().balanceText.getText().toString());
        putUser(uid, "Alice", "", "devA", 0.002);
        // Waits until the price is saved in prefs under usdAmount, then idles 7000 ms before the
        // balance texts are read.
        await(() -> PrefsUtil.getDouble(activity, "usdAmount") == 50000.0);
        idleFor(7000);
        assertEquals("0.002", binding().balanceText.getText().toString());
        assertEquals("=$ 100", binding().usdBalanceText.getText().toString());
        // The quiet rewards request on resume found no offer: nothing shown.
        assertSame(home.rateUsDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getLatestToast());

        // The negative button only dismisses the dialog and starts nothing. The dialog is then
        // shown again so the positive button can be checked, which opens this package's store
        // page.
        home.rateUsDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(home.rateUsDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        home.rateUsDialog.show();
        home.rateUsDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(home.rateUsDialog.isShowing());
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachTileOpensItsScreenAfterTheInterstitial() throws Exception {
        startHome(true);
        // screens[i] is the screen expected from tiles[i], so the two arrays must keep the same
        // order.
        Class<?>[] screens = {RedeemFragment.class, BitcoinClaimFragment.class, InviteFragment.class,
                AppOfferFragment.class, SpinFragment.class, WatchVideoFragment.class};
        for (int i = 0; i < screens.length; i++) {
            // The tiles are looked up again each round from the home view as it stands after going
            // back.
            FragmentHomeBinding b = binding();
            View[] tiles = {b.miningLayout, b.redeemLayout, b.miningAnimation, b.balanceAnimation, b.inviteAnimation, b.leaderAnimation};
            tap(tiles[i]);
            assertEquals(screens[i], screen(activity).getClass());
            // Back removes the tile's screen, so the next round starts from home with no screen
            // open.
            activity.onBackPressed();
            assertNull(screen(activity));
        }
    }

    @Test
    public void magicBoxShowsTheHeldOfferAndCreditsItsReward() throws Exception {
        startHome(true);
        // An offer held under Magic_box worth 500 units; the tile shows it in a WebDialog and
        // credits it.
        MomentSdk.instance.putOffer("Magic_box", new MomentOffer("https://offers.example/box", 500));
        tap(binding().shareAnimation);
        WebDialog dialog = null;
        // Keeps the last WebDialog among all shown dialogs, because other dialogs may have been
        // shown before it.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof WebDialog ? (WebDialog) shown : dialog;
        }
        assertTrue(dialog.isShowing());
        assertEquals("https://offers.example/box", shadowOf(dialog.webView).getLastLoadedUrl());
        idle();
        assertEquals("Kiip Reward", onlyEntry().getTitle());
        // 500 / 1E7 = 0.00005 is both the history amount and the amount added to the 0.002
        // balance.
        assertEquals(500 / 1E7, onlyEntry().getAmount(), 1e-15);
        assertEquals(0.002 + 500 / 1E7, user(uid).getBalance(), 1e-12);
        assertEquals("Reward BTC added successfully", ShadowToast.getTextOfLatestToast());

        // The offer was handed out: the next tap finds none.
        tap(binding().shareAnimation);
        // With the offer used up, an alert titled Oops... appears and history keeps its single
        // entry.
        assertEquals("Oops...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(1, history(uid).size());
    }

    @Test
    public void aFailedRewardsRequestAsksToTryLater() throws Exception {
        startHome(true);
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the rewards request fails, which leads to the try-again toast.
        shadowOf(network).setActiveNetworkInfo(null);
        tap(binding().shareAnimation);
        assertEquals("Please Try after few second !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSurveysRewardIsCredited() throws Exception {
        startHome(true);
        // A survey worth 25 units is credited at 25 × 0.00000001 = 0.00000025.
        TapResearch.getInstance().putSurvey(25);
        tap(binding().redeemAnimation);
        idle();
        assertEquals("TapResearch Reward", onlyEntry().getTitle());
        assertEquals(25 * 0.00000001, onlyEntry().getAmount(), 1e-15);
        assertEquals(0.002 + 25 * 0.00000001, user(uid).getBalance(), 1e-12);
    }

    @Test
    public void rateUsOpensTheStoreAndPaysTheBonusOnce() throws Exception {
        startHome(true);
        // On the first visit the bonus appears between 19 and 20 seconds of idling. The second
        // visit opens the store and shows the toast again, but history keeps one entry and the
        // balance rises only once.
        for (int visit = 0; visit < 2; visit++) {
            tap(binding().inviteLayout);
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
            assertEquals("Rate Us bonus will only be rewarded once per user.", ShadowToast.getTextOfLatestToast());
            idleFor(19000);
            assertTrue(history(uid).isEmpty() == (visit == 0));
            idleFor(1000);
            assertEquals("RateUs Bonus", onlyEntry().getTitle());
            assertEquals(0.000002, onlyEntry().getAmount(), 1e-15);
            assertEquals(1, user(uid).getRateUs());
        }
        assertEquals(0.002 + 0.000002, user(uid).getBalance(), 1e-12);
    }
}
