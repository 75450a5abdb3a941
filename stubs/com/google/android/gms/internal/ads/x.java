package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for an obfuscated Google Mobile Ads internal type (the default media data source factory).
public class x implements y {
    public x(Context context) {
    }
}
