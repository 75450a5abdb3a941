package unnamed;

/** Stand-in for the obfuscated wrapper of an ad event listener. */
public class ni1 {
    public final AdLoadListener a;

    public ni1(AdLoadListener listener) {
        a = listener;
    }
}
