package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (a callback that is told when a task ends).
public class ij {
    public Object o_2;

    public void i() {
    }
}
