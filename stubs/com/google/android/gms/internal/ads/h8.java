package com.google.android.gms.internal.ads;

import android.os.IBinder;

// Stand-in for an obfuscated Google Mobile Ads internal type (the proxy of a remote ad image).
public class h8 implements p8 {
    public final IBinder binder;

    public h8(IBinder binder) {
        this.binder = binder;
    }

    public static p8 b4(IBinder binder) {
        return binder == null ? null : new h8(binder);
    }
}
