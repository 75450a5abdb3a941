package unnamed;

import android.os.Looper;

// Stand-in for an obfuscated library internal type (media player utilities).
public final class PlayerUtil {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // The calling thread's looper when it has one, else the main looper.
    public static Looper currentOrMainLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
