/*
 * Leaves streams undecorated: each method returns the very stream it was given, so data passes
 * through unchanged and closing the result closes the raw stream.
 */
package com.yammer.io.codec.noop;

import com.yammer.io.codec.StreamCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NullStreamCodec implements StreamCodec {
    @Override public OutputStream output(OutputStream rawOut) throws IOException {
        return rawOut;
    }

    @Override public InputStream input(InputStream rawIn) throws IOException {
        return rawIn;
    }
}
