package com.google.android.gms.internal.ads;

import unnamed.BoxReader;

// Stand-in for an obfuscated Google Mobile Ads internal type (a media box that remembers where its content lies).
public abstract class jx {
    public vf l;
    public long n;
    public long o;
    public BoxReader k;
}
