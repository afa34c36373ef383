package com.ap.sand.activities.bulk;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DetailAccessor {
    /**
     * Initialises the cipher with the given IV and returns the length of the text.
     */
    public static int initCipherWithIv(byte[] iv, Cipher cipher, int mode, SecretKeySpec keySpec, String text)
            throws InvalidAlgorithmParameterException, InvalidKeyException {
        cipher.init(mode, keySpec, new IvParameterSpec(iv));
        return text.length();
    }
}
