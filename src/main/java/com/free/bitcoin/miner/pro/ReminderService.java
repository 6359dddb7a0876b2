/*
 * Turns each intent it handles on its worker thread into one notification. The extras "from" and
 * "msg" become the text and the subtext, and tapping the notification opens SplashActivity in a
 * fresh task. An intent with no extras produces nothing.
 */
package com.free.bitcoin.miner.pro;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.free.bitcoin.miner.pro.activity.SplashActivity;
import com.bitcoin.miner.claim.free.btc.R;

public class ReminderService extends IntentService {

    public ReminderService() {
        super("ReminderService");

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent == null) {
            return;
        }

        Bundle b = intent.getExtras();
        if (b != null) {
            // A missing key defaults to an empty string, so a notification is still posted, just
            // with blank text.
            String from = b.getString("from", "");
            String msg = b.getString("msg", "");

            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intent1 = new Intent(ReminderService.this, SplashActivity.class);
            // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK removes
            // the task's existing activities, so a tap always restarts the app from the splash
            // screen.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(ReminderService.this, 1, intent1, 0);

            Notification.Builder builder = new Notification.Builder(ReminderService.this);
            builder.setAutoCancel(false);
            builder.setContentTitle(ReminderService.this.getString(R.string.app_name));
            builder.setContentText(from);
            // From Lollipop on, the small icon is the dedicated notification drawable. Older
            // versions fall back to the launcher icon.
            builder.setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? R.drawable.ic_notif_icon
                    : R.mipmap.ic_launcher);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            builder.setContentIntent(pendingIntent);
            builder.setOngoing(false);
            builder.setAutoCancel(true);
            builder.setSubText(msg);
            builder.setNumber(100);
            builder.setSound(notification);
            builder.build();

            Notification myNotication = builder.getNotification();

            // Adding DEFAULT_SOUND to the defaults asks the system to play its default
            // notification sound.
            myNotication.defaults |= Notification.DEFAULT_SOUND;
            // The id is fixed at 0, so each call replaces the notification this service posted
            // before instead of adding another one.
            notificationManager.notify(0, myNotication);

        }
    }
}
