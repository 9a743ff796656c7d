/*
 * Encodes a byte array as standard padded Base64 text, so three bytes become four characters.
 */
package com.brarovia.newyunketang.utils;

import java.util.Base64;

/**
 * Base64编码 (standard alphabet, padded, one line)
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
