package unnamed;

import android.net.Uri;

/** Stand-in for Firebase Database's utilities: URL parsing and hard asserts. */
public class DbUtilities {
    public static ParsedUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        ParsedUrl parsed = new ParsedUrl();
        // No check here; Firebase's parseUrl throws DatabaseException for a malformed URL.
        parsed.repoInfo = uri.getScheme() + "://" + uri.getAuthority();
        parsed.path = new DbPath(uri.getPath() == null ? "" : uri.getPath());
        return parsed;
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
