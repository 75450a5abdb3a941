package unnamed;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated): a failed, b loaded. */
public abstract class bz {
    public void a(LoadAdError error) {
    }

    public void b(Object ad) {
    }
}
