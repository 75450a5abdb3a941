/*
 * Handles the result of a banner ad load. On success it puts the ad view in the container at full
 * width, wrapped height and centred. On failure it logs an analytics event tagged as a banner
 * failure and leaves the container as it was.
 */
package com.tool.beauty.stickers.makeupcamera.helpers;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.LoadAdError;

import unnamed.AdLoadListener;
import unnamed.BannerAdView;

public class BannerAdListener extends AdLoadListener {

    public final BannerAdView adView;
    public final ViewGroup container;

  public BannerAdListener(AdsManager.AdDisplayer adDisplayer, ViewGroup container, BannerAdView adView) {
    this.container = container;
    this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Bundle bundle = new Bundle();
        bundle.putString("BannerAd", "onAdFailedToLoad");
        AdsManager.analytics.logEvent("onAdLoadFailed", bundle);
    }

    @Override
    public void onAdLoaded() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.CENTER;
        // Clearing the container first keeps ad views from stacking on repeated loads. It also
        // detaches adView if the container already holds it, since addView throws when the child
        // already has a parent.
        container.removeAllViews();
        container.addView(adView, params);
    }
}
