package com.google.firebase.encoders;

import java.io.IOException;

import unnamed.EncoderField;

/**
 * Every method returns b, so field writes can be chained.
 */
public interface b {
    @Deprecated
    b a(String name, int value) throws IOException;

    b b(EncoderField field, Object value) throws IOException;

    @Deprecated
    b e(String name, Object value) throws IOException;

    b f(EncoderField field, long value) throws IOException;
}
