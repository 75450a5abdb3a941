/*
 * Puts AdsManager's statics and the ad fill flags back to their start values between tests, and
 * drains the main looper on request.
 */
package com.tool.beauty.stickers.makeupcamera.helpers;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.p7;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.Shadows;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * AdsManager keeps its state in statics, which outlive one Robolectric test: this puts them back to
 * what a fresh app start finds, and sets the ad stand-ins back to "no fill".
 */
final class AdsTestState {
    static void reset() {
        // ProcessLifecycleOwner is process-wide, so the old manager is removed as an observer
        // before the field is cleared; otherwise it would keep receiving foreground events in
        // later tests.
        if (AdsManager.appOpenManager != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(AdsManager.appOpenManager);
        }
        AdsManager.appOpenManager = null;
        AdsManager.adConfig = null;
        AdsManager.prefsStore = null;
        AdsManager.adDisplayer = null;
        AdsManager.analytics = null;
        AdsManager.appOpenLoader = null;
        AdsManager.splashAd = null;
        AdsManager.interstitialCount = 0;
        AdsManager.shownCount = 0;
        AdsManager.AppOpenManager.isShowingAd = false;
        AppOpenAd.fill = false;
        InterstitialAd.fill = false;
        p7.testAd = null;
        FirebaseAnalytics.events.clear();
        FirebaseAnalytics.params.clear();
    }

    /**
     * Runs only tasks already due on the paused main looper; delayed work still needs idleFor.
     */
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
