/*
 * Wraps streams in cipher streams for a transformation that a subclass supplies. The constructor
 * runs PBKDF2 once and keeps the resulting key and IV in final fields. Each output or input call
 * builds a fresh Cipher from them, so one instance can encode and decode any number of streams.
 * Setup failures from the security provider surface as IOException.
 */
package com.yammer.io.codec.encryption;

import com.yammer.io.codec.StreamCodec;

import javax.crypto.*;
import javax.crypto.spec.*;
import java.io.*;
import java.security.*;
import java.security.spec.InvalidKeySpecException;

/**
 * Ciphers streams under a key and IV both derived from a key string: no IV is written.
 */
public abstract class CipherEncryptionCodec implements StreamCodec {
    /**
     * The salt is fixed, so a given key string always yields the same key and IV.
     */
    private static final String SALT = "com.yammer.io.codec.encryption";
    private static final int ITERATIONS = 65536;
    private static final int LENGTH = 16; // bytes of the key, and of the IV

    private final String transformation;
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    protected CipherEncryptionCodec(String transformation, String key)
            throws InvalidKeySpecException, NoSuchAlgorithmException, UnsupportedEncodingException {
        this.transformation = transformation;
        // 2 * 16 * 8 = 256 bits, so 32 bytes: the first 16 become the key and the last 16 the IV.
        byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                new PBEKeySpec(key.toCharArray(), SALT.getBytes("UTF-8"), ITERATIONS, 2 * LENGTH * 8))
                .getEncoded();
        // The algorithm is taken from the part before the first slash; for example,
        // "AES/CBC/PKCS5Padding" gives "AES".
        this.key = new SecretKeySpec(derived, 0, LENGTH, transformation.split("/")[0]);
        this.iv = new IvParameterSpec(derived, LENGTH, LENGTH);
    }

    private Cipher cipher(int mode) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(mode, key, iv);
            return cipher;
        } catch (GeneralSecurityException e) {
            // Wraps the exception so that callers of the stream methods only handle IOException.
            throw new IOException(e);
        }
    }

    @Override
    public OutputStream output(OutputStream rawOut) throws IOException {
        // The final block is only written when this stream is closed.
        return new CipherOutputStream(rawOut, cipher(Cipher.ENCRYPT_MODE));
    }

    @Override
    public InputStream input(InputStream rawIn) throws IOException {
        return new CipherInputStream(rawIn, cipher(Cipher.DECRYPT_MODE));
    }
}
