/*
 * Loads the native mgencryptor library, then turns a context and string into an array of sign
 * strings.
 */
package com.cmcc.migutv.encryptor;

import android.content.Context;

import com.bangcle.andJni.JniLib1563524990;

public class MGEncryptor {

    static {
        System.loadLibrary("mgencryptor");
    }

    public native String[] getSignFromNative(Context ctx, String str);

    public String[] getMiGuSign(Context ctx, String str) {
        // Passes this instance, both arguments and the index 0 to a JNI helper and casts its
        // result to String[].
        return (String[]) JniLib1563524990.cL(this, ctx, str, Integer.valueOf(0));
    }

}
