package com.cmic.sso.sdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 报文加解密：取号结果用应用信息下发的 privateKey 解密，更新 ks 的 cnonce 用 appKey 加密
 * (AES，密钥取口令的 MD5)
 */
public class CipherUtils {

    public static String encrypt(String password, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(password));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            AuthLogger.error("CipherUtils", "encrypt failed " + e);
            return null;
        }
    }

    /** 解密失败返回 null */
    public static String decrypt(String password, String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(password));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            AuthLogger.error("CipherUtils", "decrypt failed " + e);
            return null;
        }
    }

    private static SecretKeySpec key(String password) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(md5, "AES");
    }
}
