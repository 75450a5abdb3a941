package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.tool.beauty.stickers.makeupcamera.helpers.AdsManager;

/**
 * Shows the splash app-open ad once loaded; the splash moves on when it closes or fails.
 */
public class SplashAppOpenLoadCallback extends h4.a {

    public final Context context;

    public SplashAppOpenLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void a(LoadAdError error) {
        AdsManager.showSplashDelayed(context, 1000L);
    }

    @Override
    public void b(Object ad) {
        AdsManager.appOpenLoader = (h4) ad;
        AdsManager.appOpenLoader.b(new SplashAdCloseCallback(context));
        AdsManager.appOpenLoader.c((Activity) context);
    }
}
