package unnamed;

/** Stand-in for an obfuscated string helper: appends two strings and returns the whole. */
public class StringAppender {
    public static String append(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
