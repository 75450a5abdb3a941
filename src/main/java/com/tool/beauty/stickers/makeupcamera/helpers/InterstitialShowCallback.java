/*
 * Handles callbacks for a regular interstitial. Every outcome closes the outer displayer's loading
 * dialog if it is showing. A show increments the shared counter, while dismissal and a failed show
 * both run the caller's close listener, so the waiting flow continues either way.
 */
package com.tool.beauty.stickers.makeupcamera.helpers;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;

import unnamed.FullScreenAdCallback;

public class InterstitialShowCallback extends FullScreenAdCallback {

    public final AdsManager.AdDisplayer.InterstitialLoader callback;

    public InterstitialShowCallback(AdsManager.AdDisplayer.InterstitialLoader callback) {
    this.callback = callback;
    }

    @Override
    public void onAdShowed() {
    // The counter goes up when the ad appears, so shows that fail are never counted.
    AdsManager.shownCount++;
        Dialog d = callback.outer.loadingDialog;
        if (d != null && d.isShowing()) {
            callback.outer.loadingDialog.dismiss();
        }
    }

    @Override
    public void onAdDismissed() {
        Dialog d = callback.outer.loadingDialog;
        if (d != null && d.isShowing()) {
            callback.outer.loadingDialog.dismiss();
        }
        // Only dismissal clears the stored ad; after a failed show it stays in the outer
        // interstitial field.
        callback.outer.interstitial = null;
        AdsManager.AdCloseListener dismissCallback = callback.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.onComplete();
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        Dialog d = callback.outer.loadingDialog;
        if (d != null && d.isShowing()) {
            callback.outer.loadingDialog.dismiss();
        }
        AdsManager.AdCloseListener dismissCallback = callback.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.onComplete();
        }
        // This uses the same event name as load failures, and the bundle key tells the two apart.
        Bundle bundle = new Bundle();
        bundle.putString("InterstitialAd", "onAdFailedToShowFullScreenContent");
        AdsManager.analytics.logEvent("onAdLoadFailed", bundle);
    }
}
