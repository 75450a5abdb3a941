package com.google.android.gms.internal.ads;

import org.json.JSONObject;

// Stand-in for an obfuscated Google Mobile Ads internal type (an ad response).
public class jl {
    public JSONObject v;
}
