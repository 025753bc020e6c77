/*
 * Static logging facade that sends messages to android.util.Log and, when file logging is on,
 * appends timestamped lines to a single file on external storage. setLogEnabled or setLogToFile
 * sets the level threshold and picks the file. openFileToWrite then opens the append stream that
 * writeFile uses until closeFile releases it. All state lives in static fields shared by every
 * caller.
 */
package cn.valrerex.xlncz.javadish.MGLogUtil;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MGLog {
    private static final int LOG_ASSERT = 7;
    private static String mFile = null;
    private static boolean mLogToFile = false;
    public static int native_log_level;
    /**
     * Indexed by Android priority constants: Log.VERBOSE is 2 and maps to "V/", up to Log.ERROR at
     * 6, which maps to "E/".
     */
    private static String[] LOG_LEVEL = {"", "", "V/", "D/", "I/", "W/", "E/"};
    private static FileOutputStream mFOS = null;
    private static String mPlayerDir = (Environment.getExternalStorageDirectory().getPath() + "/exampleplayer/");
    private static String mlogDefaultPath = (mPlayerDir + "log/");
    private static boolean mCrashLogSwitch = true;
    private static int mLogNum = 10;
    private static String TAG = "MGLog";
    /**
     * Minimum level a message needs; each w/e/d/i/v method logs only when this value is less than
     * or equal to its own level.
     */
    private static int mDebugLevelController = MGLogLevel.LOG_DEBUG.getLogLevel();

    /**
     * Creates the player and log directories if they are absent and prunes the log directory. It
     * then returns a new path named from DataUtil.getCurrentDateAndTime() with a .log suffix.
     */
    public static String getDefaultLogFile() {
        File playerDir = new File(mPlayerDir);
        if (!playerDir.exists()) {
            d(TAG, "playerDir==" + playerDir);
            playerDir.mkdirs();
        }
        File logDir = new File(mlogDefaultPath);
        if (!logDir.exists()) {
            d(TAG, "logDir==" + logDir);
            logDir.mkdirs();
        }
        deleteLogFiles(logDir);
        return mlogDefaultPath + DataUtil.getCurrentDateAndTime() + ".log";
    }

    /**
     * Installs MGViewALLException as the default uncaught-exception handler only while the
     * crash-log switch is on; init ignores repeat calls.
     */
    private static void initCrashLog() {
        if (getCrashLogSwitch()) {
            MGViewALLException exInit = MGViewALLException.getInstance();
            d(TAG, "exInit =" + exInit);
            if (exInit != null) {
                exInit.init();
            }
        }
    }

    private static void deleteLogFiles(File logDir) {
        File[] childFile;
        // Deletes every entry, not only the oldest, once the count reaches mLogNum. With mLogNum
        // 10, a directory of 9 files is left alone but one of 10 is emptied. If listFiles returns
        // null, pruning is skipped.
        if (logDir != null && logDir.isDirectory() && (childFile = logDir.listFiles()) != null && childFile.length >= mLogNum) {
            Log.d(TAG, "The files number in this log directory ==" + childFile.length);
            for (int i = 0; i < childFile.length; i++) {
                childFile[i].delete();
                Log.d(TAG, "The childFile.length==" + childFile.length);
            }
        }
    }

    public static boolean getCrashLogSwitch() {
        return mCrashLogSwitch;
    }

    public static void setCrashLogSwitch(boolean switchValue) {
        mCrashLogSwitch = switchValue;
    }

    /**
     * Opens mFile in append mode only when file logging is on, no stream is open and a file name
     * has been chosen. It must follow setLogToFile, otherwise writeFile drops all file output.
     */
    public static void openFileToWrite() {
        if (mLogToFile) {
            try {
                if (mFOS == null && mFile != null) {
                    mFOS = new FileOutputStream(mFile, true);
                }
            } catch (FileNotFoundException e) {
                i(TAG, "Since no authority to visit the sd card,couldn't find log path");
                e.printStackTrace();
            }
        }
    }

    /**
     * mFOS is cleared only after a successful close, so a failed close keeps the stream reference.
     */
    public static void closeFile() {
        FileOutputStream fileOutputStream;
        if (mLogToFile && (fileOutputStream = mFOS) != null) {
            try {
                fileOutputStream.close();
                mFOS = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Disabled logging still goes through setLogToFile, with the LOG_SILENT level resetting the
     * threshold. The crash handler is set up in both cases.
     */
    public static void setLogEnabled(boolean enabled, int level, boolean bSaveDlogToFile, String fileName) {
        initCrashLog();
        if (enabled) {
            setLogToFile(level, bSaveDlogToFile, fileName);
        } else {
            setLogToFile(MGLogLevel.LOG_SILENT.getLogLevel(), bSaveDlogToFile, fileName);
        }
    }

    /**
     * mFile is chosen once: later calls keep the first name even if fileName differs, and a null
     * fileName falls back to getDefaultLogFile. File setup is skipped at LOG_SILENT or when
     * enabled is false, but the level is stored either way.
     */
    public static void setLogToFile(int level, boolean enabled, String fileName) {
        native_log_level = level;
        mDebugLevelController = level;
        mLogToFile = enabled;
        if (level != MGLogLevel.LOG_SILENT.getLogLevel() && mLogToFile) {
            if (mFile == null) {
                mFile = fileName == null ? getDefaultLogFile() : fileName;
            }
            Log.d(TAG, "The mFile==" + mFile);
        }
    }

    private static int writeFile(int prio, String tag, String text) {
        if (mLogToFile) {
            try {
                FileOutputStream fileOutputStream = mFOS;
                if (fileOutputStream != null) {
                    // Each line is the timestamp, a space, the level prefix such as "W/", the tag,
                    // ": ", the text and a newline. The flush after each write pushes it to the
                    // file at once.
                    fileOutputStream.write((DataUtil.getCurrentDateAndTime() + " " + LOG_LEVEL[prio] + tag + ": " + text + "\n").getBytes());
                    mFOS.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return 0;
    }

    public static int w(String tag, String log) {
        if (mDebugLevelController <= MGLogLevel.LOG_WARN.getLogLevel()) {
            writeFile(Log.WARN, tag, log);
            return Log.w(tag, log);
        }
        // 7 is returned when the message is below the threshold and nothing is logged; every level
        // method uses the same value.
        return 7;
    }

    public static int w(String tag, String log, Throwable t) {
        if (mDebugLevelController <= MGLogLevel.LOG_WARN.getLogLevel()) {
            // The file gets only the throwable's message, while logcat gets log plus the stack
            // trace; a null t throws NullPointerException once the level check passes.
            writeFile(Log.WARN, tag, t.getMessage());
            return Log.w(tag, log, t);
        }
        return 7;
    }

    public static int e(String tag, String log) {
        if (mDebugLevelController <= MGLogLevel.LOG_ERROR.getLogLevel()) {
            writeFile(Log.ERROR, tag, log);
            return Log.e(tag, log);
        }
        return 7;
    }

    public static int e(String tag, String log, Throwable t) {
        if (mDebugLevelController <= MGLogLevel.LOG_ERROR.getLogLevel()) {
            writeFile(Log.ERROR, tag, t.getMessage());
            return Log.e(tag, log, t);
        }
        return 7;
    }

    public static int d(String tag, String log) {
        if (mDebugLevelController <= MGLogLevel.LOG_DEBUG.getLogLevel()) {
            writeFile(Log.DEBUG, tag, log);
            return Log.d(tag, log);
        }
        return 7;
    }

    public static int d(String tag, String log, Throwable t) {
        if (mDebugLevelController <= MGLogLevel.LOG_DEBUG.getLogLevel()) {
            writeFile(Log.DEBUG, tag, t.getMessage());
            return Log.d(tag, log, t);
        }
        return 7;
    }

    public static int i(String tag, String log) {
        if (mDebugLevelController <= MGLogLevel.LOG_INFO.getLogLevel()) {
            writeFile(Log.INFO, tag, log);
            return Log.i(tag, log);
        }
        return 7;
    }

    public static int i(String tag, String log, Throwable t) {
        if (mDebugLevelController <= MGLogLevel.LOG_INFO.getLogLevel()) {
            writeFile(Log.INFO, tag, t.getMessage());
            return Log.i(tag, log, t);
        }
        return 7;
    }

    public static int v(String tag, String log) {
        if (mDebugLevelController <= MGLogLevel.LOG_VERBOSE.getLogLevel()) {
            writeFile(Log.VERBOSE, tag, log);
            return Log.v(tag, log);
        }
        return 7;
    }

    public static int v(String tag, String log, Throwable t) {
        if (mDebugLevelController <= MGLogLevel.LOG_VERBOSE.getLogLevel()) {
            writeFile(Log.VERBOSE, tag, t.getMessage());
            return Log.v(tag, log, t);
        }
        return 7;
    }
}
