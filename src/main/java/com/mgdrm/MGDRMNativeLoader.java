package com.mgdrm;

import android.content.Context;

/**
 * Entry of the DRM native library ("mgdrm", loaded with the player's libraries by MGMediaFactory):
 * initialises it with the player's licence.
 */
public class MGDRMNativeLoader {
    public static native boolean _initNativeLibrary(Context context, String licence);
}
