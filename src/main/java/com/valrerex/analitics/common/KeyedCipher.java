package com.valrerex.analitics.common;

import java.security.GeneralSecurityException;

/**
 * Decrypts the SDK's stored app key (TokenHelper) with the key set on it, DeviceInfo.publicKey.
 * That key and the cipher are hidden in the shipped SDK and are not reproduced: decrypt always
 * fails, so TokenHelper leaves the app key unset and its local check refuses a token.
 */
public class KeyedCipher {
    private String key;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static byte[] decrypt(String key, byte[] data) throws GeneralSecurityException {
        throw new GeneralSecurityException("the app key can't be decrypted here");
    }
}
