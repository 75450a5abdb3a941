package com.google.android.gms.internal.measurement;

// Stand-in for an obfuscated Google measurement internal type (a message builder that starts from a default instance).
public abstract class a1<M, B> {
    public final M defaultInstance;

    protected a1(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
