/*
 * Initialises a Cipher in the given mode with the secret key and the IV wrapped in an
 * IvParameterSpec.
 */
package com.ap.sand.activities.bulk;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class CipherInitializer {
    /**
     * If the cipher's algorithm rejects the key or the IV, init throws the declared exceptions.
     */
    public static void initCipher(byte[] iv, Cipher cipher, int mode, SecretKey keySpec) throws InvalidAlgorithmParameterException,
            InvalidKeyException {
        cipher.init(mode, keySpec, new IvParameterSpec(iv));
    }
}
