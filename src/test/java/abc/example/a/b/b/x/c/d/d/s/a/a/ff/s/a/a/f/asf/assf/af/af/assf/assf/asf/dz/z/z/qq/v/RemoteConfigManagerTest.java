/*
 * Checks RemoteConfigManager against the config service: a value comes from the XML defaults until
 * a published one has been both fetched and activated, and every key the app reads has a usable
 * default. Before each test the cached manager is dropped and MainActivity starts with a signed-in
 * user and nothing published, as in a fresh process. MainFixture's server runs for the whole
 * class.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.free.bitcoin.miner.pro.activity.MainFixture;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.RemoteConfigService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    /**
     * Namespace passed with every read in these tests.
     */
    private static final String NS = "configns:firebase";

    @BeforeClass
    public static void serve() throws Exception {
        MainFixture.serve();
    }

    @AfterClass
    public static void stopServer() {
        MainFixture.stop();
    }

    /** A fresh process: MainActivity starts with nothing published and loads the XML defaults. */
    @Before
    public void startMain() {
        RemoteConfigManager.instance = null;
        MainFixture.signIn("ann", "", "device-1", 0);
        MainFixture.start(new Intent());
    }

    @Test
    public void xmlDefaultThenPublishedValueOnceFetchedAndActivated() {
        final RemoteConfigManager config = RemoteConfigManager.getInstance();
        assertEquals(0.00001, config.getDouble("newUser", NS), 1e-12);
        assertEquals("com.example.partner.app", config.getString("AppPackage", NS));

        RemoteConfigService.publish("newUser", "0.0002");
        // LoginActivity's and ReferralRewardFragment's calls: fetch, then activate once it succeeded.
        config.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    config.activate();
                }
            }
        });
        // A fetch alone changes nothing readable; the new value appears only after the completion
        // listener runs on the main looper and activates it.
        assertEquals("fetched but not active yet", 0.00001, config.getDouble("newUser", NS), 1e-12);
        MainFixture.idle();
        assertEquals(0.0002, config.getDouble("newUser", NS), 1e-12);
        assertEquals("unpublished keys keep their default", "com.example.partner.app", config.getString("AppPackage", NS));
        // The fetched values are already active, so a second activate reports false.
        assertFalse("nothing new to activate", config.activate());
    }

    @Test
    public void everyKeyTheAppReadsHasADefault() {
        RemoteConfigManager config = RemoteConfigManager.getInstance();
        // An unknown key reads 0, as the last assertion shows, so > 0 catches any numeric key
        // missing from the defaults.
        for (String key : new String[]{"newUser", "RefAmount", "RefBonus", "bitcoinMiningReward", "watchVideoReward", "RateUsBonus"}) {
            assertTrue(key, config.getDouble(key, NS) > 0);
        }
        // Likewise each text key must have a non-empty default.
        for (String key : new String[]{"InviteText", "AppPackage", "InstallAppText"}) {
            assertFalse(key, config.getString(key, NS).isEmpty());
        }
        assertEquals("unknown keys read as nothing", 0, config.getDouble("noSuchKey", NS), 0);
    }
}
