/*
 * Full-screen callback attached to whichever splash ad is shown; closing the ad and failing to
 * show it both end in onAdDismissed.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * The splash ad, app-open or interstitial, is used once: when it closes or fails to show it is
 * dropped and the splash goes on at once.
 */
public class SplashAdCloseCallback extends FullScreenAdCallback {

    public final Context context;

    public SplashAdCloseCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAdDismissed() {
        // Both static slots are cleared because this one callback serves both ad kinds, and only
        // the one that was shown is set.
        AdsManager.appOpenLoader = null;
        AdsManager.splashAd = null;
        // A delay of 0 moves on at once, unlike the one-second wait after a failed load.
        AdsManager.showSplashDelayed(context, 0L);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        onAdDismissed();
    }
}
