/*
 * Declares a native boolean check on a passed object; the library loads at class initialization.
 */
package com.belvazo.hyhcore.utils;

public class SignatureUtils {
    public static native boolean verifySignature(Object PM);

    static {
        System.loadLibrary("GetKey");
    }
}
