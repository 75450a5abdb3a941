/*
 * Checks that PlayerConfig plays on the looper of the thread that builds it, falls back to the
 * main looper on a thread without one, and sets live speed bounds of 20,000 and 500,000
 * microseconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerConfigTest {

    @Test
    public void defaultsUseThisLooperAndMicrosecondBounds() throws Exception {
        PlayerConfig[] built = new PlayerConfig[2];
        // A thread with its own looper plays on it.
        HandlerThread player = new HandlerThread("player");
        player.start();
        Looper looper = player.getLooper();
        // Posting builds the config on the player thread, so Looper.myLooper there is the player's
        // looper.
        new Handler(looper).post(() -> built[0] = new PlayerConfig(RuntimeEnvironment.getApplication(), null));
        // quitSafely still runs the posted message, and join waits for the thread, so built[0] is
        // set and visible before the assertions.
        player.quitSafely();
        player.join();
        assertSame(looper, built[0].playbackLooper);
        assertEquals(20_000L, built[0].liveSpeedControl.minUs);
        assertEquals(500_000L, built[0].liveSpeedControl.maxUs);

        // A thread without a looper falls back to the main looper.
        Thread thread = new Thread(() -> built[1] = new PlayerConfig(RuntimeEnvironment.getApplication(), null));
        // join waits for the plain thread, which makes built[1] visible here.
        thread.start();
        thread.join();
        assertSame(Looper.getMainLooper(), built[1].playbackLooper);
    }
}
