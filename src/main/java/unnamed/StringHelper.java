/*
 * Wraps s in a new mutable builder so callers can append to it.
 */
package unnamed;

public class StringHelper {
    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }
}
