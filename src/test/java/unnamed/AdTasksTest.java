/*
 * Plain JUnit checks of DestroyTask, which chooses a method of a cg target by an int type, and of
 * AdSignalsLoader, which hands signal collection to the executor it was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.cg;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AdTasksTest {

    @Test
    public void destroyTaskTypeChoosesTheCall() {
        List<String> calls = new ArrayList<>();
        cg target = new cg() {
            @Override
            public void destroy() {
                calls.add("destroy");
            }

            @Override
            public void B() {
                calls.add("B");
            }
        };
        // Types 0 and 1 call destroy; 2, 7 and -1 all go to B, so every other value, negative ones
        // included, falls through to B.
        for (int type : new int[] {0, 1, 2, 7, -1}) {
            new DestroyTask(target, type).run();
        }
        assertEquals(List.of("destroy", "destroy", "B", "B", "B"), calls);
    }

    @Test
    public void signalsAreCollectedOnTheLoadersExecutor() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // queued::add acts as the executor and captures the task instead of running it, so the
        // future's state can be checked before and after.
        AdSignalsLoader loader = new AdSignalsLoader(queued::add, null, "unit", null, null, null, null);
        AdFuture<SignalsResult> signals = loader.getSignals();
        assertEquals(1, queued.size());
        assertFalse(signals.isDone());
        // Running the captured task is what completes the future.
        queued.get(0).run();
        assertTrue(signals.isDone());
    }
}
