/*
 * Hashes UTF-8 text with MD5 into a fixed-width, lower-case hexadecimal string.
 */
package com.leon.base.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * 32 lower-case hex digits of the string's MD5.
     */
    public static String stringToMD5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zeros and %032x pads them back, while signum 1 keeps the
            // value positive.
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
