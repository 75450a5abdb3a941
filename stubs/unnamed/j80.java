package unnamed;

import androidx.core.app.NotificationCompat;

/** Stand-in for AndroidX NotificationCompat.BigTextStyle under its obfuscated name. */
public class j80 {
    public final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

    public j80 d(CharSequence text) {
        style.bigText(text);
        return this;
    }
}
