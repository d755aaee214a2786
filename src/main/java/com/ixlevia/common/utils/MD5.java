package com.ixlevia.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * MD5 digest of the UTF-8 bytes of str as 32 hex digits; isUpperCase true gives upper-case hex
     * (A-F), false lower-case (a-f).
     */
    public static String getMD5(String str, boolean isUpperCase) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        char[] hexDigits = (isUpperCase ? "0123456789ABCDEF" : "0123456789abcdef").toCharArray();
        StringBuilder builder = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            builder.append(hexDigits[(b >> 4) & 0x0f]).append(hexDigits[b & 0x0f]);
        }
        return builder.toString();
    }
}
