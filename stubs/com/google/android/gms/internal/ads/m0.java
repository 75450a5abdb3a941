package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (an extension registry).
public class m0 {
}
