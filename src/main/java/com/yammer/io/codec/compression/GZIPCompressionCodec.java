/*
 * Implements the stream decorator with gzip compression: output wraps writes in a GZIPOutputStream
 * and input unwraps reads with a GZIPInputStream, so data written through one reads back through
 * the other.
 */
package com.yammer.io.codec.compression;

import com.yammer.io.codec.StreamCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZIPCompressionCodec implements StreamCodec {
    @Override
    public OutputStream output(OutputStream out) throws IOException {
        return new GZIPOutputStream(out);
    }

    @Override
    public InputStream input(InputStream in) throws IOException {
        // The GZIPInputStream constructor reads the gzip header at once, so this call blocks for
        // it and throws IOException on non-gzip data.
        return new GZIPInputStream(in);
    }
}
