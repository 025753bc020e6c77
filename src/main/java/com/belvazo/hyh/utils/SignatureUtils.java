/*
 * Exposes a native app-signature check from the GetKey library.
 */
package com.belvazo.hyh.utils;

/**
 * 校验apk签名jni接口
 *
 */
public class SignatureUtils {
    static {
        System.loadLibrary("GetKey");
    }

    public static native boolean verifySignature(Object context);
}
