package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (a video controller around a remote one).
public class y7 {
    public y7(v6 controller) {
    }
}
