/*
 * Declares how an object encoder writes fields: each add call writes one value, keyed by a
 * FieldDescriptor or, in the deprecated forms, by a plain string name.
 */
package com.google.firebase.encoders;

import java.io.IOException;

/**
 * Every method returns the context, so field writes can be chained.
 */
public interface ObjectEncoderContext {
    @Deprecated
    ObjectEncoderContext add(String name, int value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    @Deprecated
    ObjectEncoderContext add(String name, Object value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;
}
