/*
 * Turns each incoming push message that carries a notification payload into a system notification;
 * messages without that payload produce nothing here. Tapping the notification opens
 * SplashActivity in a fresh task. The notification uses the app name as its title, the message
 * body as its text and the default notification sound.
 */
package com.free.bitcoin.miner.pro.fcm;

import android.support.v4.app.NotificationCompat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        new StringBuilder("From: ").append(remoteMessage.mBundle.getString ("from"));

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            new StringBuilder("Message Notification Body: ").append(remoteMessage.getNotification ().zzbtu);

            // The payload body read from zzbtu becomes the notification's content text below.
            String messagebody = remoteMessage.getNotification().zzbtu;

            Intent intent = new Intent (this, SplashActivity.class);
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK clears
            // the task the activity would join, so the splash screen starts from scratch.
            intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once; request code 0 is the same
            // for every message.
            PendingIntent pendingIntent = PendingIntent.getActivity (this, 0, intent, PendingIntent.FLAG_ONE_SHOT);


            Uri defaultSoundUri = RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder;
            // On Lollipop (API 21) and newer the dedicated notification icon is used; older
            // versions fall back to the launcher icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder = new NotificationCompat.Builder (this, "")
                        .setSmallIcon (R.drawable.ic_notif_icon);
            } else {
                notificationBuilder = new NotificationCompat.Builder (this, "")
                        .setSmallIcon (R.mipmap.ic_launcher);
            }
            notificationBuilder.setLargeIcon (BitmapFactory.decodeResource (getResources (), R.mipmap.ic_launcher));
            notificationBuilder = notificationBuilder
                    .setContentTitle (getString(R.string.app_name))
                    .setContentText(messagebody)
                    .setAutoCancel (true)
                    .setSound(defaultSoundUri);
            notificationBuilder.setContentIntent (pendingIntent);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService (Context.NOTIFICATION_SERVICE);
            // With the fixed id 0, each new message replaces the previous notification instead of
            // adding another.
            notificationManager.notify (0, notificationBuilder.build ());

        }
    }
}
