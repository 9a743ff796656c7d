/*
 * Hashes text to a 32-character hex string; CacheDiskUtils uses it to name its cache files.
 */
package com.brarovia.newyunketang.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5: lower-case hex of the UTF-8 bytes; null counts as "".
 */
public class MD5Util {

    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            // b & 0xff maps negative bytes to 0-255, so each byte prints as exactly two digits;
            // for example, -1 gives ff.
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
