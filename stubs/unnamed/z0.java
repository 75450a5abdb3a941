package unnamed;

/** Stand-in for Google Mobile Ads' AdRequest (obfuscated); the stand-in loads read nothing from it. */
public class z0 {
    public z0(a builder) {
    }

    /** AdRequest.Builder. */
    public static class a {
    }
}
