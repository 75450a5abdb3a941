package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerConfigTest {

    @Test
    public void defaultsUseThisLooperAndMicrosecondBounds() throws Exception {
        PlayerConfig config = new PlayerConfig(RuntimeEnvironment.getApplication(), null);
        assertSame(Looper.myLooper(), config.playbackLooper);
        assertEquals(20_000L, config.analyticsListener.minUs);
        assertEquals(500_000L, config.analyticsListener.maxUs);

        // A thread without a looper falls back to the main looper.
        PlayerConfig[] built = new PlayerConfig[1];
        Thread thread = new Thread(() -> built[0] = new PlayerConfig(RuntimeEnvironment.getApplication(), null));
        thread.start();
        thread.join();
        assertSame(Looper.getMainLooper(), built[0].playbackLooper);
    }
}
