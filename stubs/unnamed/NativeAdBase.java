package unnamed;

/** Stand-in for Google Mobile Ads' NativeAd (obfuscated). */
public abstract class NativeAdBase {
    public abstract Double getStarRating();

    /** NativeAd.Image. */
    public abstract static class AdImage {
    }

    /** NativeAd.OnNativeAdLoadedListener. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdBase ad);
    }
}
