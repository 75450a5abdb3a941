package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Shows the splash interstitial once loaded; the splash moves on when it closes or fails.
 */
public class SplashInterstitialLoadCallback extends bz {

    public final Context context;

    public SplashInterstitialLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void a(LoadAdError error) {
        AdsManager.showSplashDelayed(context, 1000L);
    }

    @Override
    public void b(Object ad) {
        AdsManager.splashAd = (az) ad;
        AdsManager.splashAd.b(new SplashAdCloseCallback(context));
        AdsManager.splashAd.d((Activity) context);
    }
}
