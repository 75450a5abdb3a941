package com.google.android.gms.internal.ads;

import java.io.IOException;

// Stand-in for an obfuscated Google Mobile Ads internal type (a seekable data source).
public interface vf {
    long e() throws IOException;

    void n(long position) throws IOException;
}
