package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (a remote ad image).
public interface p8 {
}
