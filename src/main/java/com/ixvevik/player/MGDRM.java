/*
 * Static DRM entry points: a one-time native library init guarded by a synchronized flag, a
 * key-caching call and a helper that detaches and releases a player. cacheDRMKey always answers
 * its listener at once with MGDRM_CacheKey_RET_FAIL and MGDRM_MODULE_NOT_SUPPORT. initMGDrm passes
 * the license key stored by MGMediaFactory.initLibrary, so that call must run first for the key to
 * be set.
 */
package com.ixvevik.player;

import android.content.Context;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.mgdrm.MGDRMNativeLoader;

public class MGDRM {

    private static String clientId = "";

    public static final int CDRM_SESSION_PLAY_ONLINE = 0;
    public static final int CDRM_SESSION_PLAY_OFFLINE = 1;
    public static final int CDRM_SESSION_REQ_KEY = 2;

    /**
     * These two values are passed as the result argument of onKeyResponse.
     */
    public static final int MGDRM_CacheKey_RET_SUC = 0;//传入该参数作为cacheKey函数返回值表示成功
    public static final int MGDRM_CacheKey_RET_FAIL = -1; //传入该参数作为cacheKey函数返回值表示失败

    private static final int RETRY_COUNT = 3;
    private static boolean sSessionFlag = false;
    public static final String TAG = "MGDRM";
    private static boolean initialized = false;

    public interface IMGDRMCacheKeyListener {
        public void onKeyResponse(int result, int errorReason);
    }

    public static void cacheDRMKey(Context context, String playUrl,
                                   IMGDRMCacheKeyListener listener) {
        // A null listener gets nothing; the context and URL are not read.
        if (listener != null) {
            listener.onKeyResponse(MGDRM_CacheKey_RET_FAIL, MGDRM_MODULE_NOT_SUPPORT);
        }
    }

    static void releasePlayer(IMGPlayer iMgPlayer) {
        if (iMgPlayer != null) {
            // The event listener is cleared before release so that no later player event is routed
            // to it.
            iMgPlayer.setPlayerEventLisenter(null);
            iMgPlayer.release();
        }
    }

    public static final int MGDRM_ACTION_INDIVIDUALIZATION = 1;
    public static final int MGDRM_ACTION_INIT = 2;
    public static final int MGDRM_ACTION_CREATESESSION = 3;
    public static final int MGDRM_ACTION_UPDATESESSION = 4;
    /**
     * Used as the errorReason when cacheDRMKey reports failure.
     */
    public static final int MGDRM_MODULE_NOT_SUPPORT = 5; //drm 无法使用
    public static final String MGDRM_ACTION_KEY = "drm_action"; //附带的执行操作码key
    public static final String MGDRM_ERROR_KEY = "drm_error";  //附带的错误码key

    public static String getClientId() {
        return clientId;
    }

    public static synchronized void initMGDrm(Context appContext) {
        if (!initialized) {
            // If native init returns false, initialized stays false and the next call tries again;
            // the application context is passed rather than the caller's context.
            initialized =  MGDRMNativeLoader._initNativeLibrary(appContext.getApplicationContext(), MGMediaFactory.verifyKey);
            MGLog.i(TAG, "MGDRM IsInit= " + initialized);
        }
    }

}
