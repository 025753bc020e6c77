package com.ixvevik.player.license;

import android.content.Context;
import android.text.TextUtils;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.MGMediaPlayer;

/**
 * Checks the licence the host app gives the player (its CONFIG_KEY). A missing licence fails; a
 * given one is checked by the player's native permission check, and fails when that check is not
 * available.
 */
public class LicenseVerifier {
    private static final String TAG = "LicenseVerifier";
    private static final LicenseVerifier INSTANCE = new LicenseVerifier();

    public static LicenseVerifier getInstance() {
        return INSTANCE;
    }

    public boolean verify(String licence, Context context) {
        if (TextUtils.isEmpty(licence) || context == null) {
            MGLog.e(TAG, "verify: no licence");
            return false;
        }
        try {
            return MGMediaPlayer._checkSDKPermission(context);
        } catch (UnsatisfiedLinkError e) {
            MGLog.e(TAG, "verify: native check unavailable " + e);
            return false;
        }
    }
}
