package com.google.android.gms.internal.ads;

import android.os.IBinder;

// Stand-in for an obfuscated Google Mobile Ads internal type (the proxy of a remote video controller).
public class o7 implements v6 {
    public final IBinder binder;

    public o7(IBinder binder) {
        this.binder = binder;
    }

    public static v6 b4(IBinder binder) {
        return binder == null ? null : new o7(binder);
    }
}
