package com.google.firebase.encoders;

import java.io.IOException;

/**
 * Both methods return c, so value writes can be chained.
 */
public interface c {
    c c(String value) throws IOException;

    c d(boolean value) throws IOException;
}
