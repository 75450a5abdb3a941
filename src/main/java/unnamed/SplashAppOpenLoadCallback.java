/*
 * Load callback for the splash app-open ad. A loaded ad is stored in AdsManager, given the close
 * callback and shown. A failed load lets the splash continue after a pause.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Shows the splash app-open ad once loaded; the splash moves on when it closes or fails.
 */
public class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final Context context;

    public SplashAppOpenLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // No ad was shown, so the splash ends after 1000 ms instead of going on at once.
        AdsManager.showSplashDelayed(context, 1000L);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AdsManager.appOpenLoader = ad;
        // The callback is attached before show() so that a close or a show failure reaches it.
        AdsManager.appOpenLoader.setFullScreenContentCallback(new SplashAdCloseCallback(context));
        // The context must be an Activity here; any other Context makes this cast throw.
        AdsManager.appOpenLoader.show((Activity) context);
    }
}
