/*
 * Stand-in for the native library libmgsdkencryptor behind com.zendarel.encryptor.MGSDKEncryptor:
 * a Robolectric shadow of its native method (src/test/resources/robolectric.properties lists it and
 * instruments the package, which also makes its System.loadLibrary call a no-op).
 */
package standin.natives;

import android.content.Context;

import com.zendarel.encryptor.MGSDKEncryptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MGSDKEncryptor.class)
public class ShadowMGSDKEncryptor {

    @Implementation
    protected String[] getSignFromNative(Context context, String seed) {
        return RequestSigner.sign(seed);
    }
}
