package unnamed;

// Stand-in for an obfuscated library internal type (WorkManager's log tags).
public final class WorkLogger {
    // Log tags may hold at most 23 characters, so the tag after "WM-" is cut to 20.
    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }
}
