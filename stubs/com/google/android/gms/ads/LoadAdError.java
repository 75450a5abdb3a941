package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError, the error of a failed load. */
public class LoadAdError extends AdError {
    /** What every stand-in load reports unless a test has set a loaded ad up. */
    public static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.", "com.google.android.gms.ads");

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
