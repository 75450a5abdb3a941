package unnamed;

/** Stand-in for the obfuscated wrapper of an ad event listener. */
public class AdListenerAdapter {
    public final AdLoadListener listener;

    public AdListenerAdapter(AdLoadListener listener) {
        this.listener = listener;
    }
}
