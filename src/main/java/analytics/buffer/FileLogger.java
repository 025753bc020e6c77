/*
 * Debug-only logging that writes messages to Logcat in pieces and appends them to per-day files on
 * external storage. DeviceInfo.debugEnabled decides whether the log methods do anything.
 * DeviceInfo.debugMode separately gates file writes, so both flags must be on for a file to be
 * written. File writes also need the storage permission and mounted external storage, and write
 * errors are logged and swallowed.
 */
package analytics.buffer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import app.sdk.session.AppContext;

import com.valrerex.analitics.common.DeviceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {

    /**
     * Below API 23 (M) the permission is granted at install time, so it counts as held. From M on,
     * it is checked at runtime against the app context.
     */
    public static boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return (AppContext.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
    }

    public static void logCustom(String log) {
        if (!DeviceInfo.debugEnabled) {
            return;
        }

        // logInfo already writes the same text to the "sdk_log" file, so custom messages end up in
        // both files.
        logInfo(log);

        writeToFile(log, "sdk_custom_log");
    }

    /**
     * Does nothing while DeviceInfo.debugEnabled is off. An empty string logs nothing but is still
     * passed to writeToFile.
     */
    public static void logInfo(String log) {
        if (!DeviceInfo.debugEnabled) {
            return;
        }

        // 去除首尾空白
        log = log.trim();

        // The text is split into chunks of at most 4000 chars. A 9000-char message is logged as
        // 0–4000, 4000–8000 and 8000–9000.
        final int maxLength = 4000;
        for (int i=0; i<log.length();) {
            final int end = (i + maxLength < log.length())? i+maxLength : log.length();
            // Each chunk is trimmed again, so whitespace at chunk borders is dropped from Logcat
            // but kept in the file.
            Log.i("filter_sdk", "--->" + log.substring(i, end).trim());
            i = end;
        }

        writeToFile(log, "sdk_log");
    }

    /**
     * Same as logInfo but under the "filter_sdk_a" tag, and it writes to the same "sdk_log" file.
     */
    public static void logInfoAlt(String log) {
        if (!DeviceInfo.debugEnabled) {
            return;
        }

        // 去除首尾空白
        log = log.trim();

        final int maxLength = 4000;
        for (int i=0; i<log.length();) {
            final int end = (i + maxLength < log.length())? i+maxLength : log.length();
            Log.i("filter_sdk_a", "--->" + log.substring(i, end).trim());
            i = end;
        }

        writeToFile(log, "sdk_log");
    }

    /**
     * Appends one timestamped line to <external storage>/migusdk/<prefix>_yyyyMMdd.log.
     */
    public static void writeToFile(String log, String fileNamePrefix) {
        if (!DeviceInfo.debugMode || !hasStoragePermission()) {
            return;
        }

        // 在外部存储的 migusdk 目录下按日期追加日志
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss ");
        String time = sDateFormat.format(new Date());
        log = time + " " + log + "\n";

        FileOutputStream outputStream = null;

        if (!Environment.getExternalStorageState().equals(Environment
                .MEDIA_MOUNTED)) {
            // 判断手机是否已经插入SD卡
            return;
        }

        try {
            // The date-only name starts a new file for each prefix every calendar day.
            String fileName = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
            String filePath = Environment.getExternalStorageDirectory() + "/migusdk/" + fileNamePrefix + "_" + fileName + ".log";

            File file = new File(filePath);
            // 确保父目录存在
            file.getParentFile().mkdirs();

            // 保存日志文件
            outputStream = new FileOutputStream(file, true);
            // The stream was opened in append mode, so earlier entries from the same day are kept.
            outputStream.write(log.getBytes());

        } catch (Exception e) {
            Log.e("filter_sdk", "Failed saving log file.", e);

        } finally {
            // Closing happens in finally, so the stream is released even when the write fails.
            if (outputStream != null) {
                try {
                    outputStream.close();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
