package com.soltavik.common.license;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Character-wise XOR with a repeated key; the Base64 pair wraps it for storage as text.
 */
public class XorCipher {

    public static String xorStrings(String text, String key) {
        if (key.isEmpty()) return text;
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            out.append((char) (text.charAt(i) ^ key.charAt(i % key.length())));
        }
        return out.toString();
    }

    /** XOR, then Base64. */
    public static String encryptText(String text, String key) {
        byte[] bytes = xorStrings(text, key).getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The inverse of encryptText. */
    public static String decryptBase64Text(String text, String key) {
        String xored = new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        return xorStrings(xored, key);
    }
}
