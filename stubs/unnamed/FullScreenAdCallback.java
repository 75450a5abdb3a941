package unnamed;

import com.google.android.gms.ads.AdError;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback. */
public abstract class FullScreenAdCallback {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError adError) {
    }
}
