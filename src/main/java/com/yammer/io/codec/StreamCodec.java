package com.yammer.io.codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A StreamCodec provides an input and output stream decorator.
 */
public interface StreamCodec {
    /**
     * Takes a raw output stream, wraps it and returns a decorated output stream.
     *
     * @param rawOut  Raw output stream to be decorated.
     * @return the decorated output stream.
     */
    OutputStream output(OutputStream rawOut) throws IOException;

    /**
     * Takes a raw input stream, wraps it and returns a decorated input stream.
     *
     * @param rawIn  Raw input stream to be decorated.
     * @return the decorated input stream.
     */
    InputStream input(InputStream rawIn) throws IOException;
}
