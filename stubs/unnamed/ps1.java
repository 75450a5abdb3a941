package unnamed;

/** Stand-in for the obfuscated wrapper of a native ad loaded listener. */
public class ps1 {
    public final NativeAdBase.OnNativeAdLoadedListener a;

    public ps1(NativeAdBase.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
