package com.gartavik.twinuni.net;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The API's body cipher: AES/CBC/PKCS5Padding with the app's fixed key and IV. The request field {@code body}
 * is the Base64 text of the ciphertext; a reply's {@code data} is Base64 that the caller decodes before
 * {@link #decrypt(byte[])}. Plain JDK classes only, so the replacement server uses this class too.
 */
public final class CryptoUtils {
    private static final byte[] KEY = "tw1nun1-b0dy-k3y".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "tw1nun1-b0dy-1v0".getBytes(StandardCharsets.UTF_8);

    private CryptoUtils() {
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    /** Encrypts plain JSON text; returns the Base64 text of the ciphertext, or null on failure. */
    public static String encrypt(String plain) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    /** Decrypts ciphertext bytes; returns the plain text, or null when they are not valid ciphertext. */
    public static String decrypt(byte[] encrypted) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
