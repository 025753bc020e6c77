package com.valrerex.analitics.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Digests for the SDK's requests: the upload signature and the token request's app info.
 */
public class SignUtils {

    /** The "sign" query parameter of an upload: the MD5 of the body as sent; null when it can't be made. */
    public static String signToken(String content) {
        return content == null ? null : md5Hex(content);
    }

    /** Lower-case hex MD5 of the UTF-8 text; null when no MD5 is available. */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
