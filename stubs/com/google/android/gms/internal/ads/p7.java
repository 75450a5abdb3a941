package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

import unnamed.NativeAdBase;

/**
 * Stand-in for the obfuscated native ad loader. No network: a load reports no fill on the main looper,
 * unless a test has set testAd, which then goes to the loaded listener.
 */
public class p7 {
    public static NativeAdBase testAd;
    public final q7 listeners;

    public p7(q7 listeners) {
        this.listeners = listeners;
    }

    public void w0(Object request, int count) throws RemoteException {
        NativeAdBase ad = testAd;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                if (listeners.loadedListener != null) {
                    listeners.loadedListener.listener.onNativeAdLoaded(ad);
                }
            } else if (listeners.eventListener != null) {
                listeners.eventListener.listener.onAdFailedToLoad(LoadAdError.NO_FILL);
            }
        });
    }
}
