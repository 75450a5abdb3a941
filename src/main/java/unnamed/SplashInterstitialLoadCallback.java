/*
 * Load callback for the splash interstitial, following the same path as the app-open one. On
 * success it stores the ad in AdsManager.splashAd, attaches SplashAdCloseCallback and shows the
 * ad. On failure it continues the splash after a pause.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Shows the splash interstitial once loaded; the splash moves on when it closes or fails.
 */
public class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Context context;

    public SplashInterstitialLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // With nothing shown, the splash waits 1000 ms before moving on.
        AdsManager.showSplashDelayed(context, 1000L);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdsManager.splashAd = ad;
        // Attached before show() so that closing or a failure to show reaches the callback, which
        // clears splashAd again.
        AdsManager.splashAd.setFullScreenContentCallback(new SplashAdCloseCallback(context));
        // Needs an Activity context; the cast throws for any other Context.
        AdsManager.splashAd.show((Activity) context);
    }
}
