package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest; the stand-in loads read nothing from it. */
public class AdRequest {
    /**
     * The builder is ignored in this stub, while the public AdRequest keeps the builder's keywords
     * and extras.
     */
    public AdRequest(Builder builder) {
    }

    /** AdRequest.Builder. */
    public static class Builder {
    }
}
