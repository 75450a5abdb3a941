package com.google.android.gms.common.internal;

/** Stand-in for the obfuscated GMS precondition helper. */
public final class g {
    /** checkNotNull: the reference, or a NullPointerException with the message. */
    public static <T> T i(T ref, Object message) {
        if (ref == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return ref;
    }
}
