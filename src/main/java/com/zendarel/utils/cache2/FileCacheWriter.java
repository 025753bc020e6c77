/*
 * Receives downloaded bytes as a Downloader.Callback and writes them to a temp file named
 * "<dir>/<name>tmp". When the download succeeds and the file's MD5 matches, the file is renamed to
 * "<dir>/<name>". The constructor opens the temp file, onData appends to it, and onStop and
 * onError close and delete it. onSuccess verifies the MD5 and then renames or deletes. Outcomes go
 * to the FileCacheCallback; closing the stream sets it to null, so any onData arriving after a
 * stop, error or success is ignored.
 */
package com.zendarel.utils.cache2;

import android.text.TextUtils;

import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.adutil.net.Downloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * 文件缓存写入
 *
 */
public class FileCacheWriter implements Downloader.Callback {
    private String fileName = null;
    private String cacheDir = null;
    private String expectedMd5 = null;
    private FileOutputStream output =  null;
    private FileCacheCallback callback ;
    /**
     * Set by openTempFile before the stream opens; it stays null when the name, directory or MD5
     * is empty, in which case nothing is written and onSuccess reports nothing.
     */
    private String tempPath = null ;

    /**
     * 下载过程回调接口
     */
    public interface FileCacheCallback{
        void onStop();
        void onError(Exception e, int errType);
        void onSuccess();
    }

    public FileCacheWriter(String cacheDir, String fileName ,String expectedMd5, FileCacheCallback callback) {
        this.fileName = fileName;
        this.cacheDir = cacheDir;
        this.expectedMd5 = expectedMd5;
        this.callback = callback;
        try {
            // If opening fails, the exception is only logged and output stays null, so incoming
            // data is dropped.
            openTempFile();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogReporter.logCacheError(1,"FileCache" + e.getMessage(),null);
        }
    }

    @Override
    public void onStop() {
        // The stream is closed before deleting so the file handle is released first.
        closeOutput();
        deleteTemp();
        if(callback != null)
            callback.onStop();
    }

    @Override
    public void onError(Exception e, int errType) {
        closeOutput();
        deleteTemp();
        notifyError(e, errType);
    }

    @Override
    public void onSuccess() {
        closeOutput();
        if (!TextUtils.isEmpty(tempPath)) {
            // Strips the trailing "tmp", for example "/cache/abc.mp4tmp" becomes "/cache/abc.mp4";
            // lastIndexOf keeps any earlier "tmp" in the path.
            String fileRealPath = tempPath.substring(0, tempPath.lastIndexOf("tmp"));
            File tempFile = new File(tempPath);
            if (tempFile.exists()) {
                boolean isEqual = verifyMd5(tempFile, expectedMd5);
                // Only a matching file is renamed into place. A mismatch deletes the temp file and
                // is reported as an error, so the caller retries it.
                if (isEqual) {
                    File dst = new File(fileRealPath);
                    tempFile.renameTo(dst);
                } else {
                    Logger.debug("Ad_Android_SDK","FileCache cache file  error  delete!!!");
                    deleteTemp();
                    notifyError(new IOException("FileCache md5 mismatch"), 0);
                    return;
                }
            }
            if (callback != null)
                callback.onSuccess();
        }
    }

    @Override
    public void onData(byte[] data, int length) {
        if(output != null){
            try {
                output.write(data, 0, length);
            } catch (IOException e) {
                e.printStackTrace();
                // The callback hears of the error before the stream is closed and the temp file
                // deleted.
                notifyError(e, 0);
                closeOutput();
                deleteTemp();
                LogReporter.logCacheError(1,"FileCache" + e.getMessage(),null);
            }
        }
    }

    private void notifyError(Exception e, int errType){
        if(callback != null)
            callback.onError(e, errType);
    }

    /** 校验下载文件的MD5 */
    public static boolean verifyMd5(File file, String md5) {
        // A missing file or an empty expected MD5 never matches.
        if (file == null || !file.isFile() || !file.exists()) {
            return false;
        }
        if (TextUtils.isEmpty(md5)) {
            return false;
        }
        String fileMd5 = "";
        FileInputStream in = null;
        byte[] buffer = new byte[8192];
        int len;
        MessageDigest digester;
        try {
            digester = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // The file is hashed in 8 KB chunks, so it is never held in memory whole.
            while ((len = in.read(buffer)) != -1) {
                digester.update(buffer, 0, len);
            }
            byte[] bytes = digester.digest();
            for (byte b : bytes) {
                // & 0xFF maps the signed byte to 0–255, so byte -1 gives "ff" and 10 gives "a",
                // padded to "0a", building 32 lowercase hex characters.
                String temp = Integer.toHexString(b & 0xFF);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                fileMd5 += temp;
            }
        } catch (Exception e) {
            // An exception leaves fileMd5 empty, and because md5 is non-empty here, the result is
            // false.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The comparison is case-sensitive, so the expected MD5 must be lowercase hex.
        if (fileMd5.equals(md5)) {
            return true;
        } else {
            return false;
        }

    }
    /**
     * 打开临时文件的输出流
     * @throws FileNotFoundException
     */
    private synchronized void openTempFile() throws FileNotFoundException {
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(cacheDir) && !TextUtils.isEmpty(expectedMd5)) {
            File folder = new File(cacheDir);
            if (!folder.exists())
                folder.mkdirs();
            // "tmp" is appended without a dot, for example "abc.mp4" becomes "abc.mp4tmp", which
            // onSuccess strips again.
            this.tempPath = this.cacheDir + File.separator + this.fileName + "tmp";
            File temp = new File(tempPath);
            // Leftover data from an earlier attempt is removed so the new download starts from an
            // empty file.
            if (temp.exists())
                temp.delete();
            output = new FileOutputStream(temp);
        }
    }

    /**
     * 关闭文件输出流
     */
    private void closeOutput() {
        try {
            if (output != null) {
                output.close();
                // Setting it to null makes later onData calls no-ops and skips a second close.
                output = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogReporter.logCacheError(1,"FileCache" + e.getMessage(),null);
        }
    }

    /**
     * 删除下载时的临时文件
     */
    private void deleteTemp() {
        if (!TextUtils.isEmpty(tempPath)) {
            File temp = new File(tempPath);
            if (temp.exists())
                temp.delete();
        }
    }
}
