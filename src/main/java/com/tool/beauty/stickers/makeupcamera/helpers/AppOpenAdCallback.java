/*
 * Handles callbacks for an app-open ad. It keeps the shared isShowingAd flag in step with the ad,
 * and on dismissal it drops the used ad and asks the manager reached through the callback to load
 * a new one.
 */
package com.tool.beauty.stickers.makeupcamera.helpers;

import com.google.android.gms.ads.AdError;

import unnamed.FullScreenAdCallback;

public class AppOpenAdCallback extends FullScreenAdCallback {

    public final AdsManager.AppOpenManager.AppOpenCallback callback;

  public AppOpenAdCallback(AdsManager.AppOpenManager.AppOpenCallback callback) {
    this.callback = callback;
    }

    @Override
    public void onAdShowed() {
    AdsManager.AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissed() {
        AdsManager.AppOpenManager manager = callback.outer;
        manager.appOpenAd = null;
        AdsManager.AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    /**
     * A failed show changes neither isShowingAd nor the stored ad.
     */
    @Override
    public void onAdFailedToShow(AdError adError) {}
}
