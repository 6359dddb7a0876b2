/*
 * Robolectric tests of SplashActivity's start-up, run against the FreeBTC preferences file that
 * prefs() opens. The first test checks the order of events. create() alone must show the progress
 * view and start nothing. Draining the main looper runs the interstitial ad's posted events. One
 * more second of looper time must then start LoginActivity and finish the splash. The other tests
 * put values in the preferences before create() and check them afterwards: a different or absent
 * versionCheck wipes the file and writes 1.0.3, and a stored 1.0.3 leaves it alone. Robolectric
 * gives each test a fresh application, so each test starts with an empty file.
 */
package com.free.bitcoin.miner.pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.bitcoin.miner.claim.free.btc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Opens the private preferences file that the tests seed and inspect; the name must match the
     * one the activity uses, or the assertions read a different, untouched file.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FreeBTC", Context.MODE_PRIVATE);
    }

    @Test
    public void showsAdThenStartsLoginOneSecondAfterItCloses() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertNotNull(activity.findViewById(R.id.progress));
        // Only create() has run, so nothing may be started yet; login has to wait for the ad
        // events posted to the looper.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The ad loads, shows, opens and closes on the main looper; login follows one second later.
        shadowOf(Looper.getMainLooper()).idle();
        // idle() runs only tasks that are already due; the start scheduled 1000 ms ahead is still
        // pending, so nothing has been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Advancing the paused clock by exactly 1000 ms makes the delayed start due; with a 999 ms
        // advance the intent would still be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherOrMissingVersionClearsPreferences() {
        // Example: 1.0.2 differs from 1.0.3, so create() must wipe isLoggedIn and store the
        // current version.
        prefs().edit().putString("versionCheck", "1.0.2").putString("isLoggedIn", "true").commit();
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals("1.0.3", prefs().getString("versionCheck", null));
        assertFalse(prefs().contains("isLoggedIn"));

        // clear() also drops versionCheck, so this second create() covers the case where no
        // version is stored at all.
        prefs().edit().clear().putString("isLoggedIn", "true").commit();
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals("1.0.3", prefs().getString("versionCheck", null));
        assertFalse(prefs().contains("isLoggedIn"));
    }

    @Test
    public void currentVersionKeepsPreferences() {
        // Same version as the activity's, so create() must keep the login flag untouched.
        prefs().edit().putString("versionCheck", "1.0.3").putString("isLoggedIn", "true").commit();
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals("true", prefs().getString("isLoggedIn", null));
    }
}
