/*
 * Declares how a value encoder writes a single string or boolean value, where each call may fail
 * with IOException.
 */
package com.google.firebase.encoders;

import java.io.IOException;

/**
 * Both methods return the context, so value writes can be chained.
 */
public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
