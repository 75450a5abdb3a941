package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (a message type with one shared default instance).
public class ss {
    private static final ss DEFAULT = new ss();

    public static ss A() {
        return DEFAULT;
    }
}
