/*
 * Stand-in for the Bangcle protector's native dispatcher JniLib1563524990 (no registry serves it).
 * The protected class hands a method body over as cL(receiver, arguments..., body index); this
 * table holds the one body protected here: MGEncryptor.getMiGuSign, which asks the native signer
 * (libmgencryptor, see stubs/standin/natives) for the request's salt and sign.
 */
package com.bangcle.andJni;

import android.content.Context;

import com.cmcc.migutv.encryptor.MGEncryptor;

public class JniLib1563524990 {

    public static Object cL(Object... args) {
        int body = ((Number) args[args.length - 1]).intValue();
        if (body == 0) {
            return ((MGEncryptor) args[0]).getSignFromNative((Context) args[1], (String) args[2]);
        }
        throw new IllegalArgumentException("no protected body " + body);
    }
}
