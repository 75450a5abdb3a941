package unnamed;

import android.content.Context;
import android.os.PowerManager;

import androidx.work.Logger;

import java.util.WeakHashMap;

public class WakeLockManager {

    public static final String TAG = Logger.tagWithPrefix("WakeLocks");

    /**
     * A {@link java.util.WeakHashMap} which contains all the {@link android.os.PowerManager.WakeLock}s
     * created here, mapped to their tags.
     */
    public static final WeakHashMap<PowerManager.WakeLock, String> WAKE_LOCKS = new WeakHashMap<>();


    /**
     * Creates a partial wake lock and keeps it in a {@link java.util.WeakHashMap}.
     *
     * @param context The application context.
     * @param tag     Appended to the wake lock's tag.
     * @return A newly created instance of {@link android.os.PowerManager.WakeLock} with the given
     * {@code tag}.
     */
    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        PowerManager manager =
                (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // The system lock and the map entry share this same prefixed tag.
        String verboseTag = TextUtil.concat("WorkManager: ", tag);
        // A partial lock keeps the CPU running while the screen may turn off.
        PowerManager.WakeLock wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, verboseTag);
        // The map is shared across threads, so puts synchronize on it. Its keys are weak, so the
        // map never keeps a lock alive by itself.
        synchronized (WAKE_LOCKS) {
            // Insert the wake lock into the WeakHashMap.
            WAKE_LOCKS.put(wakeLock, verboseTag);
        }
        return wakeLock;
    }

}
