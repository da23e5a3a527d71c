/*
 * Fixes the cipher transformation to AES in CBC mode with PKCS5 padding and hands it, with the
 * configured key, to the cipher codec base class.
 */
package com.yammer.io.codec.encryption;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * AES Encryption/Decryption codec.
 */
public class AESCipherEncryptionCodec extends CipherEncryptionCodec {

    /**
     * PKCS5 padding always fills the last block to 16 bytes, so ciphertext length is a multiple of
     * 16.
     */
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";

    public AESCipherEncryptionCodec(AESCipherEncryptionConfiguration config)
            throws InvalidKeySpecException, NoSuchAlgorithmException, UnsupportedEncodingException {
        super(CIPHER_ALGORITHM, config.getKey());
    }
}
