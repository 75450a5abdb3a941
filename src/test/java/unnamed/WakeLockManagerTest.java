/*
 * Checks that WakeLockManager.newWakeLock prefixes the tag with "WorkManager: ", creates the lock
 * under that tag, and records it in WAKE_LOCKS keyed by the lock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WakeLockManagerTest {

    @Test
    public void newWakeLockIsTaggedAndRecorded() {
        PowerManager.WakeLock lock = WakeLockManager.newWakeLock(RuntimeEnvironment.getApplication(), "sync");

        assertEquals("WorkManager: sync", shadowOf(lock).getTag());
        assertEquals("WorkManager: sync", WakeLockManager.WAKE_LOCKS.get(lock));
        assertEquals("WM-WakeLocks", WakeLockManager.TAG);
    }
}
