/*
 * Appends separator and name to the caller's builder, which keeps them, then returns the whole
 * text.
 */
package unnamed;

public class PathJoiner {
    public static String join(StringBuilder sb, String separator, String name) {
        return sb.append(separator).append(name).toString();
    }
}
