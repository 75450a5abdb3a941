package com.google.android.gms.internal.ads;

// Stand-in for an obfuscated Google Mobile Ads internal type (a message builder that starts from a default instance).
public abstract class xv<M, B> {
    public final M defaultInstance;

    protected xv(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
