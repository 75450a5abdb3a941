package com.google.android.gms.internal.ads;

import unnamed.TimeClock;

// Stand-in for an obfuscated Google Mobile Ads internal type (a media session timed by a clock).
public class ry {
    public ry(TimeClock clock) {
    }
}
