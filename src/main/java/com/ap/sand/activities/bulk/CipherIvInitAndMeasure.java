package com.ap.sand.activities.bulk;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class CipherIvInitAndMeasure {
    /**
     * Initialises the cipher with the given IV and returns the length of the text.
     */
    public static int initCipherWithIv(byte[] iv, Cipher cipher, int mode, SecretKey keySpec, String text)
            throws InvalidAlgorithmParameterException, InvalidKeyException {
        cipher.init(mode, keySpec, new IvParameterSpec(iv));
        return text.length();
    }
}
