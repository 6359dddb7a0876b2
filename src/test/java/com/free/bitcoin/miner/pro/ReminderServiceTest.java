/*
 * Checks that ReminderService turns an intent's "from" and "msg" extras into exactly one
 * notification that carries the app name as its title and opens SplashActivity when tapped. It
 * also checks that an intent without those extras posts nothing.
 */
package com.free.bitcoin.miner.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * onHandleIntent is called directly on a created service, not through startService, so the
     * work runs synchronously on the test thread and can be checked without idling a looper.
     */
    private void handle(Intent intent) {
        Robolectric.buildService(ReminderService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void postsOneNotificationThatOpensSplash() {
        handle(new Intent(context, ReminderService.class).putExtra("from", "Mining ready").putExtra("msg", "Claim now"));

        // size counts what was posted to the shadow manager, so exactly one also rules out a
        // duplicate post.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        // The "from" extra becomes the body text and "msg" the sub text; neither is used as the
        // title.
        assertEquals("Mining ready", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Claim now", notification.extras.getString(Notification.EXTRA_SUB_TEXT));
        // getSavedIntent returns the intent wrapped by the PendingIntent, so the tap target is
        // checked without sending it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void intentWithoutExtrasPostsNothing() {
        handle(new Intent(context, ReminderService.class));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
