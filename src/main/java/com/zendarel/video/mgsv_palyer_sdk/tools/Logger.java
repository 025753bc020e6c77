/*
 * disableLogging switches off MGLog's crash log and its output at the silent level. The four level
 * methods ignore the tag and message and return 7 without writing anything.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;
import cn.valrerex.xlncz.javadish.MGLogUtil.MGLogLevel;

public class Logger {

    /**
     * disable SDK log output
     */
    public static void disableLogging() {
        MGLog.setCrashLogSwitch(false);
        MGLog.setLogEnabled(false, MGLogLevel.LOG_SILENT.getLogLevel(), false, null);
    }

    public static int logVerbose(String tag, String msg) {
        return 7;
    }

    public static int logDebug(String tag, String msg) {
        return 7;
    }

    public static int logInfo(String tag, String msg) {
        return 7;
    }

    public static int logWarn(String tag, String msg) {
        return 7;
    }

}
