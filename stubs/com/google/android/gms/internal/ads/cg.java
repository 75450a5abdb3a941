package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (an ad that can be destroyed).
public interface cg {
    void destroy();

    void B();
}
