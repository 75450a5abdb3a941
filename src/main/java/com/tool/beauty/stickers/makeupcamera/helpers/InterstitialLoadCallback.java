/*
 * Handles callbacks for the start interstitial through the loader's outer displayer. That
 * displayer holds the loading dialog, the startInterstitial slot and the forceStart and forceShow
 * flags. Showing or dismissing the ad clears the slot and closes the dialog if it is open.
 * Dismissal also sets forceStart and runs the caller's close listener. A failed show logs an
 * event, sets forceShow and hands the same activity and listener to showInterstitial.
 */
package com.tool.beauty.stickers.makeupcamera.helpers;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;

import unnamed.FullScreenAdCallback;

public class InterstitialLoadCallback extends FullScreenAdCallback {

    public final AdsManager.AdDisplayer.StartInterstitialLoader callback;

    public InterstitialLoadCallback(AdsManager.AdDisplayer.StartInterstitialLoader callback) {
    this.callback = callback;
    }

    @Override
    public void onAdDismissed() {
        // forceStart is set before the close listener runs, so anything the listener triggers
        // already sees it.
        callback.outer.forceStart = true;
        AdsManager.AdCloseListener dismissCallback = callback.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.onComplete();
        }
        Dialog d = callback.outer.loadingDialog;
        // The dialog is closed only when it exists and is showing.
        if (d != null && d.isShowing()) {
            callback.outer.loadingDialog.dismiss();
        }
        callback.outer.startInterstitial = null;
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        Bundle bundle = new Bundle();
        bundle.putString("StartInterstitialAd", "onAdFailedToShowFullScreenContent");
        AdsManager.analytics.logEvent("onAdLoadFailed", bundle);
        Dialog d = callback.outer.loadingDialog;
        if (d != null && d.isShowing()) {
            callback.outer.loadingDialog.dismiss();
        }
        // forceShow is set before calling showInterstitial, so that call sees it. The caller's
        // listener is passed along to it rather than run here.
        callback.outer.forceShow = true;
        callback.outer.showInterstitial(callback.activity, callback.dismissCallback);
    }

    @Override
    public void onAdShowed() {
        callback.outer.startInterstitial = null;
        Dialog d = callback.outer.loadingDialog;
        if (d != null && d.isShowing()) {
            callback.outer.loadingDialog.dismiss();
        }
    }
}
