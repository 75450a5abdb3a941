package unnamed;

// Stand-in for an obfuscated library internal type (string helpers).
public final class TextUtil {
    public static String concat(String a, String b) {
        return a + b;
    }
}
