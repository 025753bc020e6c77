/*
 * Process-wide crash handler: once installed, it writes the stack trace of an uncaught throwable
 * to a timestamped file under the player's crashlog directory, then kills the process. A single
 * lazily created instance is shared. MGLog.setLogEnabled reaches getInstance and init when the
 * crash-log switch is on.
 */
package cn.valrerex.xlncz.javadish.MGLogUtil;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MGViewALLException implements Thread.UncaughtExceptionHandler {
    private static MGViewALLException mMGViewException = null;
    private static final String mMiguUncaughtLogPath = (Environment.getExternalStorageDirectory().getPath() + "/exampleplayer/log/");
    private static String TAG = "MGViewALLException";
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Map<String, String> mInfos = new HashMap<>();

    private MGViewALLException() {
    }

    private String getFilePath() {
        return mMiguUncaughtLogPath + "/crashlog/";
    }

    /**
     * Returns the same instance on every call after the first.
     */
    protected static MGViewALLException getInstance() {
        if (mMGViewException == null) {
            mMGViewException = new MGViewALLException();
        }
        MGLog.d(TAG, "MGViewALLException ==" + mMGViewException);
        return mMGViewException;
    }

    /**
     * mDefaultHandler doubles as an installed flag, so repeat calls don't register this handler
     * again. The previous handler is kept for fallback.
     */
    protected void init() {
        if (this.mDefaultHandler == null) {
            this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        // handleException returns true for any non-null throwable, so the crash file is written
        // and, after about a one-second pause, the process is killed. The saved handler runs only
        // when handleException returns false and a handler was saved.
        if (handleException(ex) || (this.mDefaultHandler == null)) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                MGLog.e(TAG, "error : ", e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            return;
        }
        this.mDefaultHandler.uncaughtException(thread, ex);
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        saveCatchInfoToFile(ex);
        return true;
    }

    /**
     * Builds the report from the mInfos key=value lines, then the stack traces of ex and of each
     * nested cause. It writes the report to player-crash-<yyyy-MM-dd-HH-mm-ss>-<epoch millis>.log
     * and returns the file name, or null on an unexpected exception. If the path can't be opened
     * this is only logged, and the name is still returned.
     */
    private String saveCatchInfoToFile(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : this.mInfos.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        for (Throwable cause = ex.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(pw);
        }
        pw.close();
        sb.append(writer.toString());
        try {
            long now = System.currentTimeMillis();
            String fileName = ("player-crash-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date()) + "-" + now) + ".log";
            String filePath = getFilePath();
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
                MGLog.i(TAG, "dir==" + dir);
            }
            try {
                FileOutputStream fos = new FileOutputStream(filePath + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            } catch (FileNotFoundException e) {
                MGLog.i(TAG, "Since no authority to visit the sd card,couldn't find crash log path");
                e.printStackTrace();
            }
            return fileName;
        } catch (Exception e2) {
            MGLog.e(TAG, "an error occured while writing file...", e2);
            return null;
        }
    }
}
