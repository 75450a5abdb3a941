package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import unnamed.FullScreenAdCallback;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd. No network: a load reports no fill on the main
 * looper unless a test sets fill; a shown ad reports shown, then closed.
 */
public class InterstitialAd {
    public static boolean fill;
    public FullScreenAdCallback callback;

    /**
     * All arguments but the callback are ignored here, while the public load requests an ad for
     * the ad unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        deliver(loadCallback, fill ? new InterstitialAd() : null);
    }

    public void setFullScreenContentCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        present(callback);
    }

    /** Reports the ad, or no fill without one, on the main looper. */
    public static <AdT> void deliver(AdLoadCallback<AdT> loadCallback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(LoadAdError.NO_FILL);
            }
        });
    }

    /** The full-screen ad appears and is closed at once. */
    public static void present(FullScreenAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowed();
                callback.onAdDismissed();
            }
        });
    }
}
