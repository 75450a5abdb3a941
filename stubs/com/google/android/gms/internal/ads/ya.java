package com.google.android.gms.internal.ads;

import android.net.Uri;

import unnamed.AdTransaction;
import unnamed.TabUrlInterceptor;

// Stand-in for an obfuscated Google Mobile Ads internal type (the step opening an ad's tab URL).
public class ya<I, O> {
    public final Uri uri;

    public ya(TabUrlInterceptor owner, Uri uri, AdTransaction request, jl response) {
        this.uri = uri;
    }
}
