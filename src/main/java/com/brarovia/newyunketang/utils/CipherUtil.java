/*
 * Builds the encoded request tokens. Form fields are URL-decoded, collected into a map sorted by
 * name, serialized with Gson and then passed through convertCiphertextNormal. Both methods are
 * reached through one shared instance, which holds no state.
 */
package com.brarovia.newyunketang.utils;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wire form of the request "ciphertexts" (encoding only, no encryption; the backend reads it back):
 * - convertCipherMap: the form field "key" = Base64url without padding (RFC 4648 §5) of the UTF-8
 *   JSON object of the form's fields, names and values URL-decoded, names sorted, e.g.
 *   {"password":"x","uname":"y"}. The URL query is not part of it (the server reads the URL).
 * - convertCiphertextNormal: XTClient's "token" query parameter = Base64url without padding of the
 *   UTF-8 JSON text it is given.
 */
public class CipherUtil {

    private static final CipherUtil instance = new CipherUtil();

    public static CipherUtil getInstance() {
        return instance;
    }

    public String convertCipherMap(String query, Map<String, String> encodedForm) {
        // A TreeMap fixes the name order, so the JSON is the same whatever order the form map
        // iterates. If two names decode to the same text, the last value wins.
        Map<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, String> e : encodedForm.entrySet()) {
            fields.put(decode(e.getKey()), decode(e.getValue()));
        }
        return convertCiphertextNormal(new Gson().toJson(fields));
    }

    public String convertCiphertextNormal(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * null becomes ""; text that fails to decode, such as a lone %, is returned unchanged.
     */
    private static String decode(String s) {
        try {
            return s == null ? "" : URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
