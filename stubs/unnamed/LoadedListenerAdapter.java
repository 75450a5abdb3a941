package unnamed;

/** Stand-in for the obfuscated wrapper of a native ad loaded listener. */
public class LoadedListenerAdapter {
    public final NativeAdBase.OnNativeAdLoadedListener listener;

    public LoadedListenerAdapter(NativeAdBase.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
