/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * The AES envelope of the app's "_mob..." calls, as its Encrypt/Decrypt methods do it
 * (e.g. LoginActivity): AES/CBC/PKCS5Padding, key = IV = the first 16 UTF-8 bytes of the key
 * string (zero padded when shorter), Base64 text.
 */
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class EnvelopeCipher {

    private EnvelopeCipher() {
    }

    static String encrypt(String text, String key) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns null when the text is not AES of this key (bad Base64, length or padding). */
    static String decrypt(String text, String key) {
        try {
            // The app sends Android Base64.DEFAULT: lines of 76 characters, so a MIME decoder.
            byte[] bytes = Base64.getMimeDecoder().decode(text);
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(b, 0, keyBytes, 0, Math.min(b.length, keyBytes.length));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher;
    }
}
