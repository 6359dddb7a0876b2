/*
 * Feeds MyFirebaseMessagingService a MESSAGING_EVENT intent built by hand, then reads back what
 * the NotificationManager shadow holds. A message with a notification body must post exactly one
 * auto-cancelling notification. That notification is titled with the app name, and tapping it
 * opens SplashActivity. A data-only message posts nothing. A second message replaces the first
 * instead of adding a second notification, whether its body uses the gcm.notification or the gcm.n
 * key form.
 */
package com.free.bitcoin.miner.pro.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bitcoin.miner.claim.free.btc.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * The application context. Its NotificationManager outlives each service instance, so
     * notifications from earlier deliver calls in the same test stay visible.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Delivers a message as the messaging service does: its fields as the start intent's extras. */
    private List<Notification> deliver(String... keysAndValues) {
        Bundle message = new Bundle();
        // Each message carries a sender id under "from" before the given pairs are added.
        message.putString("from", "123456");
        // Arguments alternate key and value. For example ("reward", "5") adds reward=5. An odd
        // count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(message);
        // Builds a new service each call and hands the intent to onStartCommand with no flags and
        // start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // Returns every notification still posted in this test, not only the ones from this call.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void notificationMessagePostsOneNotificationOpeningSplash() {
        List<Notification> posted = deliver("gcm.notification.body", "Your daily bonus is ready");

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(context.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your daily bonus is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Auto-cancel means a tap on the notification removes it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The shadow exposes the intent the PendingIntent was built from, so the target class can
        // be checked without sending it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.free.bitcoin.miner.pro.activity.SplashActivity", opens.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNone() {
        // Only a custom data pair and no notification body, so nothing is shown.
        assertEquals(0, deliver("reward", "5").size());
    }

    @Test
    public void aNewMessageReplacesTheLastNotification() {
        deliver("gcm.notification.body", "first");
        // The second body uses the short gcm.n. prefix, so both key forms are covered; a size of 1
        // shows it took the first one's place.
        List<Notification> posted = deliver("gcm.n.body", "second");

        assertEquals(1, posted.size());
        assertEquals("second", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
