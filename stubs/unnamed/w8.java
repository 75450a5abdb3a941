package unnamed;

/** Stand-in for an obfuscated string helper: appends two strings and returns the whole. */
public class w8 {
    public static String a(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
