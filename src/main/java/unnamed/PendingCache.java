/*
 * Holds one static map shared by all callers, which clear() empties.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class PendingCache {
    public static final Map cache = new ArrayMap();

    public static void clear() {
        cache.clear();
    }
}
