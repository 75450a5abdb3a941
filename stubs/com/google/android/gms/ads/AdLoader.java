package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.p7;

import unnamed.AdRequestParcels;

/** Stand-in for Google Mobile Ads' AdLoader: the context, the remote loader and the request maker. */
public class AdLoader {
    public final AdRequestParcels requestParcels;
    public final Context context;
    public final p7 remoteLoader;

    public AdLoader(Context context, p7 remoteLoader, AdRequestParcels requestParcels) {
        this.requestParcels = requestParcels;
        this.context = context;
        this.remoteLoader = remoteLoader;
    }
}
