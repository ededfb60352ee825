/*
 * Builds random strings of letters and digits from one shared SecureRandom.
 */
package com.dordevio.android.base.util;

import java.security.SecureRandom;

public class StringUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static final SecureRandom sRandom = new SecureRandom();

    /**
     * 由字母和数字组成的长度为 length 的随机字符串
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) gives 0 to 61, a uniform index into CHARS; length 0 gives an empty
            // string.
            sb.append(CHARS.charAt(sRandom.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
