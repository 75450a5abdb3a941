package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (a message type with one shared default instance).
public class qt {
    private static final qt DEFAULT = new qt();

    public static qt z() {
        return DEFAULT;
    }
}
