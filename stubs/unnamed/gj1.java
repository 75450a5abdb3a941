package unnamed;

/** Stand-in for the obfuscated Google Mobile Ads client registry: f is the instance, b its ad client builder. */
public class gj1 {
    public static final gj1 f = new gj1();
    public final r03 b = new r03();
}
