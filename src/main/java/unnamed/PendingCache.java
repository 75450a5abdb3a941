package unnamed;

import java.util.Map;

public final class PendingCache {
    public static final Map cache = new CompactMap();

    /**
     * Empties the single static map shared by every caller.
     */
    public static void clear2() {
        cache.clear();
    }
}
