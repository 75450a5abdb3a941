package com.google.android.gms.internal.measurement;

// Stand-in for an obfuscated Google measurement internal type (a message type with one shared default instance).
public class e {
    private static final e DEFAULT = new e();

    public static e w() {
        return DEFAULT;
    }
}
