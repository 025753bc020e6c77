/*
 * Stand-in for the Tencent X5 web core's start-up (com.tencent.smtt.sdk.QbSdk): a Robolectric
 * shadow (src/test/resources/robolectric.properties lists it and instruments the package) of
 * initX5Environment, which on a phone downloads and installs the X5 core from the vendor's servers.
 * No X5 core is to be had here: it reports the core step done and the web view as the system's.
 */
package standin.x5;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(QbSdk.class)
public class ShadowQbSdk {

    @Implementation
    protected static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
