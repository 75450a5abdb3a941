package com.google.android.gms.internal.ads;

/** Stand-in for an obfuscated Google Mobile Ads internal (the mediation adapter creator); nothing uses its state. */
public class cb {
}
