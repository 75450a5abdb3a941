package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

/** Stand-in for Firebase Messaging's RemoteMessage: the message bundle and its data map. */
public class RemoteMessage {
    public final Bundle bundle;
    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part, present when the bundle carries a notification body. */
    public Notification getNotification() {
        // Only the body decides here; Firebase also gives a notification that has, for example, a
        // title but no body.
        String body = bundle.getString("gcm.n.body", bundle.getString("gcm.notification.body"));
        return body == null ? null : new Notification(body);
    }

    /** RemoteMessage.Notification. */
    public static class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
