package com.peldelor.blind.library.util;

/**
 * One-way encoding of identifiers such as the device fingerprint: the 32-character MD5 hex of the
 * text (see {@link MD5#hash(String)}).
 */
public final class EncryptUtil {

    private EncryptUtil() {
    }

    public static String encrypt(String text) {
        return MD5.hash(text);
    }
}
