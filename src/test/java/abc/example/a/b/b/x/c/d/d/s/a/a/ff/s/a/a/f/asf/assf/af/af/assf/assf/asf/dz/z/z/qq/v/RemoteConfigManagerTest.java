package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.XmlResourceParser;
import android.os.Looper;

import com.bitcoin.miner.claim.free.btc.R;
import com.google.android.gms.internal.zzexb;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.RemoteConfigService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    private static final String NS = "configns:firebase";

    @Before
    public void reset() {
        RemoteConfigManager.instance = null;
        RemoteConfigService.clear();
    }

    /** MainActivity's start-up calls, in its order: defaults from the XML unless stored, initialize, fetch. */
    private RemoteConfigManager startLikeMainActivity() throws Exception {
        RemoteConfigManager config = RemoteConfigManager.getInstance();
        zzexb stored = config.zzogl.zzclh().get(NS);
        if (stored == null || stored.getResourceId() != R.xml.default_config || stored.zzcle() != config.zzogl.zzcli()) {
            Map<String, Object> values = new HashMap<>();
            XmlResourceParser xml = config.mContext.getResources().getXml(R.xml.default_config);
            String tag = null;
            String key = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    values.put(key, xml.getText());
                }
            }
            config.zzogl.zza(NS, new zzexb(R.xml.default_config, config.zzogl.zzcli()));
            config.applyDefaults(values, NS);
        }
        config.initialize();
        config.fetch();
        return config;
    }

    @Test
    public void defaultsFromXmlThenPublishedValueOnceFetchedAndActivated() throws Exception {
        final RemoteConfigManager config = startLikeMainActivity();
        assertEquals(0.00001, config.getDouble("newUser", NS), 1e-12);
        assertEquals("com.example.partner.app", config.getString("AppPackage", NS));

        RemoteConfigService.publish("newUser", "0.0002");
        assertEquals("published but not fetched", 0.00001, config.getDouble("newUser", NS), 1e-12);
        config.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    config.activate();
                }
            }
        });
        assertEquals("fetched but not active", 0.00001, config.getDouble("newUser", NS), 1e-12);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.0002, config.getDouble("newUser", NS), 1e-12);
        assertEquals("unpublished keys keep their default", "com.example.partner.app", config.getString("AppPackage", NS));
        assertFalse("nothing new to activate", config.activate());
    }

    @Test
    public void everyKeyTheAppReadsHasADefault() throws Exception {
        RemoteConfigManager config = startLikeMainActivity();
        for (String key : new String[]{"newUser", "RefAmount", "RefBonus", "bitcoinMiningReward", "watchVideoReward", "RateUsBonus"}) {
            assertTrue(key, config.getDouble(key, NS) > 0);
        }
        for (String key : new String[]{"InviteText", "AppPackage", "InstallAppText"}) {
            assertFalse(key, config.getString(key, NS).isEmpty());
        }
        assertEquals("unknown keys read as nothing", 0, config.getDouble("noSuchKey", NS), 0);
    }
}
