/*
 * JsonPostTask's doInBackground compares a JSON with the one last kept in the sh object's field l,
 * and returns the text to post or null when nothing changed. onPostExecute sets state on the
 * listed trackers and notifies the callback. The tests call both methods directly on the test
 * thread rather than executing the task. TrackerRegistry.instance is a static that the second test
 * sets and clearRegistry resets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.sh;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonPostTaskTest {

    /**
     * Counts calls to i() so the tests can tell how often the task notified it.
     */
    static class CountingCallback extends ij {
        int calls;

        @Override
        public void i() {
            calls++;
        }
    }

    /**
     * Registers a tracker with the given id and threshold in the registry the task looks up.
     */
    private static Tracker tracker(TrackerRegistry registry, String id, long threshold) {
        Tracker tracker = new Tracker();
        tracker.id = id;
        tracker.viewState = new ViewStateHolder();
        tracker.viewState.threshold = threshold;
        registry.getTrackers().add(tracker);
        return tracker;
    }

    @After
    public void clearRegistry() {
        // Clears the static so a registry from one test never reaches the next.
        TrackerRegistry.instance = null;
    }

    @Test
    public void unchangedJsonIsSkipped() throws Exception {
        sh view = new sh();
        HashSet<String> ids = new HashSet<>();
        JSONObject json = new JSONObject("{\"a\":[1,{\"b\":2}]}");
        // With nothing kept yet, the JSON is posted as its toString and kept for the next
        // comparison.
        assertEquals(json.toString(), new JsonPostTask(view, ids, json, 0).doInBackground(new Object[0]));
        assertSame(json, view.l);

        // An equal copy is skipped; a change deep inside is posted.
        assertNull(new JsonPostTask(view, ids, new JSONObject(json.toString()), 0).doInBackground(new Object[0]));
        // The comparison is deep: changing b from 2 to 3 inside an array element counts as a
        // change.
        JSONObject changed = new JSONObject("{\"a\":[1,{\"b\":3}]}");
        assertNotNull(new JsonPostTask(view, ids, changed, 0).doInBackground(new Object[0]));
        assertSame(changed, view.l);
    }

    @Test
    public void onlyListedTrackersPastTheirThresholdGetTheResult() {
        TrackerRegistry registry = new TrackerRegistry();
        TrackerRegistry.instance = registry;
        Tracker due = tracker(registry, "due", 100);
        Tracker early = tracker(registry, "early", 101);
        Tracker unlisted = tracker(registry, "other", 0);
        HashSet<String> ids = new HashSet<>(java.util.Arrays.asList("due", "early"));
        // The last argument, 100, is compared with each tracker's threshold: 100 qualifies and 101
        // does not, so the comparison includes equality.
        JsonPostTask task = new JsonPostTask(new sh(), ids, new JSONObject(), 100);
        CountingCallback callback = new CountingCallback();
        // A non-null value here shows that onPostExecute clears it.
        callback.o_2 = "pending";
        task.callback = callback;

        // Only due is listed and past its threshold, so only it reaches state 2.
        task.onPostExecute("{}");
        assertEquals(2, due.viewState.state);
        assertEquals(0, early.viewState.state);
        assertEquals(0, unlisted.viewState.state);
        assertNull(callback.o_2);
        assertEquals(1, callback.calls);

        // A skipped run touches no tracker but still tells the callback.
        due.viewState.state = 0;
        // An empty string and null both count as skipped runs; each still calls i(), taking the
        // count from 1 to 3.
        task.onPostExecute("");
        task.onPostExecute(null);
        assertEquals(0, due.viewState.state);
        assertEquals(3, callback.calls);
    }
}
