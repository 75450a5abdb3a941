package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Firebase Database's Repo: runs its events on the main looper, where the app expects callbacks. */
public class SyncRepo {
    public void scheduleNow(Runnable event) {
        // Firebase's Repo queues this on its own run-loop thread instead.
        new Handler(Looper.getMainLooper()).post(event);
    }
}
