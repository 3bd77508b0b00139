/*
 * Hashes text as its UTF-8 bytes with MessageDigest.
 */
package com.peldelor.blind.library.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 digests as 32-character lower-case hex. */
public final class MD5 {
    private MD5() {
    }

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned, so -1 prints as "ff"; 16 bytes give
                // 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null text, is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
