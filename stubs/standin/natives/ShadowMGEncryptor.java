/*
 * Stand-in for the native library libmgencryptor behind com.cmcc.migutv.encryptor.MGEncryptor: a
 * Robolectric shadow of its native method (src/test/resources/robolectric.properties lists it and
 * instruments the package, which also makes its System.loadLibrary call a no-op).
 */
package standin.natives;

import android.content.Context;

import com.cmcc.migutv.encryptor.MGEncryptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MGEncryptor.class)
public class ShadowMGEncryptor {

    @Implementation
    protected String[] getSignFromNative(Context context, String seed) {
        return RequestSigner.sign(seed);
    }
}
