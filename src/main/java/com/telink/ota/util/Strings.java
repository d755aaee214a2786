/*
 * Converts between strings and byte arrays in the platform default charset, with optional
 * fixed-length padding or truncation.
 */
package com.telink.ota.util;

import java.nio.charset.Charset;

public final class Strings {

    private Strings() {
    }

    public static byte[] stringToBytes(String text, int totalLen) {
        if (totalLen <= 0) {
            return text.getBytes(Charset.defaultCharset());
        }
        // Extra bytes stay zero and longer text is cut; e.g. "abc" with totalLen 5 gives a, b, c,
        // 0, 0.
        byte[] data = new byte[totalLen];
        byte[] textData = text.getBytes(Charset.defaultCharset());
        if (textData.length <= totalLen) {
            System.arraycopy(textData, 0, data, 0, textData.length);
        } else {
            System.arraycopy(textData, 0, data, 0, totalLen);
        }
        return data;
    }

    public static byte[] stringToBytes(String text) {
        return stringToBytes(text, 0);
    }


    public static String bytesToString(byte[] data) {
        if (data == null || data.length <= 0)
            return null;
        // trim() also strips the zero bytes left by fixed-length padding, since it removes every
        // char up to a space.
        return new String(data, Charset.defaultCharset()).trim();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

}
