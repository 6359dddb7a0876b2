// Stand-in for Firebase Messaging's RemoteMessage: a delivered message's extras ("from", data, "gcm.n.*" or "gcm.notification.*" keys).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        this.mBundle = bundle;
    }

    /** The notification payload, or null for a data-only message. */
    public Notification getNotification() {
        for (String key : mBundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                // Only the body is kept. The library's Notification also carries a title, an icon
                // and other fields.
                return new Notification(mBundle.getString(key.startsWith("gcm.n.") ? "gcm.n.body" : "gcm.notification.body"));
            }
        }
        return null;
    }

    public static class Notification {
        /** The notification's body text. */
        public final String zzbtu;

        Notification(String body) {
            this.zzbtu = body;
        }
    }
}
