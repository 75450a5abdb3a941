package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (a view that remembers its last posted JSON).
public class sh {
    public Object l;
}
