package unnamed;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads' AdListener. */
public abstract class AdLoadListener {
    /**
     * Google's AdListener also has onAdOpened, onAdClosed and further callbacks.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
