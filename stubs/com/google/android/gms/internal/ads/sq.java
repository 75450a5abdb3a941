package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (assertions).
public final class sq {
    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
