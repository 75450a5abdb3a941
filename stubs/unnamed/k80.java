package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for AndroidX NotificationCompat.Builder under its obfuscated name; hands on to the real
 * builder. The caller writes s.when, s.icon, g and j, which a() applies before building.
 */
public class k80 {
    public final NotificationCompat.Builder builder;
    public final Notification s = new Notification();
    public PendingIntent g;
    public int j;

    public k80(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public k80 i(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public k80 c(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public k80 e(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public k80 d(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    public k80 g(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public k80 h(j80 style) {
        builder.setStyle(style.style);
        return this;
    }

    public Notification a() {
        return builder.setWhen(s.when).setSmallIcon(s.icon).setContentIntent(g).setPriority(j).build();
    }
}
