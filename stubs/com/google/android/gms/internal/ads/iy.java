package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (an adapter base).
public class iy {
    protected iy(Object first, Object second) {
    }
}
