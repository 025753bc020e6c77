package com.cmic.sso.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具：ks 文件名、目录名、协商用摘要
 */
public class HashUtils {

    /** ks 文件名 */
    public static String hashName(String name) {
        return sha256(name).substring(0, 32);
    }

    /** ks 目录名 */
    public static String hashDirName(String name) {
        return md5Hex(name.getBytes(StandardCharsets.UTF_8));
    }

    /** SHA-256，小写十六进制 */
    public static String sha256(String text) {
        return hex(digest("SHA-256", text.getBytes(StandardCharsets.UTF_8)));
    }

    /** MD5，小写十六进制 */
    public static String md5Hex(byte[] data) {
        return hex(digest("MD5", data == null ? new byte[0] : data));
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
