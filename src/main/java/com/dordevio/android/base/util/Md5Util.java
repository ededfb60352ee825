/*
 * Hashes a string's UTF-8 bytes, or raw bytes, with MD5 into 32 hex characters, two per digest
 * byte.
 */
package com.dordevio.android.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为小写十六进制字符串
 */
public class Md5Util {

    public static String getMd5OfString(String str) {
        return getMd5OfBytes(str.getBytes(StandardCharsets.UTF_8));
    }

    public static String getMd5OfBytes(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and prints a negative byte as unsigned: -1 gives ff, 10
                // gives 0a.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
