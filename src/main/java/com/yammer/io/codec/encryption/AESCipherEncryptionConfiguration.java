/*
 * Carries a single key string, fixed at construction, for building the AES cipher codec.
 */
package com.yammer.io.codec.encryption;

public class AESCipherEncryptionConfiguration {
    private final String key;

    public AESCipherEncryptionConfiguration(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
