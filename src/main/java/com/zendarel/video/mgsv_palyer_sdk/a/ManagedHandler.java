/*
 * Abstract Handler subclass that adds no members, so it cannot be instantiated directly.
 */
package com.zendarel.video.mgsv_palyer_sdk.a;

import android.os.Handler;

public abstract class ManagedHandler extends Handler {
}
