package unnamed;

import android.os.Bundle;

import java.util.Map;

/** Stand-in for Firebase Messaging's RemoteMessage (obfuscated): the message bundle and its data map. */
public class ld0 {
    public final Bundle k;
    public Map<String, String> l;

    public ld0(Bundle bundle) {
        k = bundle;
    }

    /** The notification part, present when the bundle carries a notification body. */
    public a H() {
        String body = k.getString("gcm.n.body", k.getString("gcm.notification.body"));
        return body == null ? null : new a(body);
    }

    /** RemoteMessage.Notification; a is its body. */
    public static class a {
        public final String a;

        public a(String body) {
            a = body;
        }
    }
}
