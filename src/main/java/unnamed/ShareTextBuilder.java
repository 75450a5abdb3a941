/*
 * Starts a new builder holding a, b and c in order, returned unfinished so callers can append
 * more.
 */
package unnamed;

public class ShareTextBuilder {
    public static StringBuilder concat(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
