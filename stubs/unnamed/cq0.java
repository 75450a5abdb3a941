package unnamed;

import android.net.Uri;

/** Stand-in for Firebase Database's utilities (obfuscated): URL parsing and hard asserts. */
public class cq0 {
    public static ga0 c(String url) {
        Uri uri = Uri.parse(url);
        ga0 parsed = new ga0();
        parsed.a = uri.getScheme() + "://" + uri.getAuthority();
        parsed.b = new ja0(uri.getPath() == null ? "" : uri.getPath());
        return parsed;
    }

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
