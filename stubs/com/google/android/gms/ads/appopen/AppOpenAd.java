package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import unnamed.FullScreenAdCallback;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd. No network: a load reports no fill on the main looper
 * unless a test sets fill; a shown ad reports shown, then closed.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static boolean fill;
    public FullScreenAdCallback callback;

    /**
     * Context, ad unit, request and orientation are ignored here, while the public load requests
     * an ad for that unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
        InterstitialAd.deliver(loadCallback, fill ? new AppOpenAd() : null);
    }

    public void setFullScreenContentCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        InterstitialAd.present(callback);
    }

    /** AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
