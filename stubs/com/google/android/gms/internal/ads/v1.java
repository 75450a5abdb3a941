package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (a module holding one value).
public class v1 {
    public Object m;
}
