/*
 * Checks that each codec decodes what it encodes, and that GZIP and AES reject input that is
 * foreign to them.
 */
package com.yammer.io.codec;

import com.yammer.io.codec.compression.GZIPCompressionCodec;
import com.yammer.io.codec.encryption.AESCipherEncryptionCodec;
import com.yammer.io.codec.encryption.AESCipherEncryptionConfiguration;
import com.yammer.io.codec.noop.NullStreamCodec;
import org.junit.Test;

import java.io.*;

import static org.junit.Assert.*;

public class StreamCodecTest {
    /**
     * This is 20 bytes, which the padding test depends on.
     */
    private static final byte[] TEXT = "twenty bytes of text".getBytes();

    private static StreamCodec aes(String key) throws Exception {
        return new AESCipherEncryptionCodec(new AESCipherEncryptionConfiguration(key));
    }

    private static byte[] encode(StreamCodec codec) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream before reading the bytes flushes any final cipher block or
        // compression trailer.
        try (OutputStream out = codec.output(bytes)) {
            out.write(TEXT);
        }
        return bytes.toByteArray();
    }

    private static InputStream decode(StreamCodec codec, byte[] data) throws IOException {
        return codec.input(new ByteArrayInputStream(data));
    }

    @Test
    public void codecsRoundTrip() throws Exception {
        // The null codec must leave the bytes unchanged.
        assertArrayEquals(TEXT, encode(new NullStreamCodec()));
        for (StreamCodec codec : new StreamCodec[] {new NullStreamCodec(), new GZIPCompressionCodec(), aes("k")}) {
            assertArrayEquals(TEXT, decode(codec, encode(codec)).readAllBytes());
        }
    }

    @Test(expected = IOException.class)
    public void gzipRefusesPlainInput() throws IOException {
        // No read is made, so the exception is expected while the input stream is being built.
        decode(new GZIPCompressionCodec(), TEXT);
    }

    @Test
    public void aesPadsToWholeBlocks() throws Exception {
        // 20 bytes round up to two 16-byte blocks, giving 32.
        assertEquals(32, encode(aes("k")).length);
    }

    @Test(expected = IOException.class)
    public void aesRefusesAnotherKey() throws Exception {
        // The wrong key only shows up on reading, so readAllBytes is what must throw.
        decode(aes("other"), encode(aes("k"))).readAllBytes();
    }
}
