/*
 * Checks that TimelineWindow.set clears the position, period and placeholder fields left from
 * earlier use, and that equals and hashCode follow the fields it sets. It also pins two edge
 * cases. isLive is outside equals, yet isLive() throws when the field disagrees with the live
 * configuration. hashCode throws once the uid is null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimelineWindowTest {

    @Test
    public void setResetsTheWindowAndEqualityFollowsItsFields() {
        TimelineWindow window = new TimelineWindow();
        assertSame(TimelineWindow.UNSET_TAG, window.tag);
        assertSame(TimelineWindow.PLACEHOLDER_MEDIA_ITEM, window.mediaItem);

        Object uid = new Object();
        LiveSettings live = new LiveSettings();
        // These fields are dirtied first, so the asserts that follow prove set resets them.
        window.firstPeriodIndex = 3;
        window.isPlaceholder = true;
        window.set(uid, null, true, false, live, 5);
        assertSame(TimelineWindow.PLACEHOLDER_MEDIA_ITEM, window.mediaItem);
        // -9223372036854775807L is Long.MIN_VALUE + 1, and set puts all three time fields back to
        // it.
        assertEquals(-9223372036854775807L, window.presentationStartTimeMs);
        assertEquals(-9223372036854775807L, window.windowStartTimeMs);
        assertEquals(-9223372036854775807L, window.positionInFirstPeriodUs);
        assertEquals(0, window.firstPeriodIndex);
        assertFalse(window.isPlaceholder);
        assertTrue(window.isLive());

        TimelineWindow other = new TimelineWindow().set(uid, null, true, false, live, 5);
        assertEquals(window, other);
        assertEquals(window.hashCode(), other.hashCode());

        // isLive is left out of equals, but isLive() insists it matches the live configuration.
        other.isLive = false;
        assertEquals(window, other);
        try {
            other.isLive();
            fail();
        } catch (IllegalStateException expected) {
        }

        // Changing only the last argument from 5 to 6 is enough to break equality.
        other.set(uid, null, true, false, live, 6);
        assertNotEquals(window, other);

        other.set(null, null, true, false, null, 5);
        // With a null live configuration, isLive() reports false.
        assertFalse(other.isLive());
        try {
            other.hashCode();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
