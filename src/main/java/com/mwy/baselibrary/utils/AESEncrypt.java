/*
 * Encrypts text with AES under a key derived from a string and returns Base64 text without line
 * breaks.
 */
package com.mwy.baselibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the key's UTF-8 bytes padded or cut to 16; output is Base64.
 */
public class AESEncrypt {

    public static String encrypt(String data, String key) {
        try {
            // A 5-byte key is padded with 11 zero bytes, and a 20-byte key keeps only its first
            // 16.
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null argument, comes out as this unchecked exception.
            throw new IllegalStateException("AES encryption failed", e);
        }
    }
}
