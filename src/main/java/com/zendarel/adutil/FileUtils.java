/*
 * Resolves cache directories and reads or writes text files. ensureCacheDir and ensureExternalDir
 * create a directory that defaults to a subfolder of the internal or external cache, and on an
 * exception they report through LogReporter and return null. writeFile writes raw bytes into a
 * directory resolved this way. writeTextFile and readTextFile pass a name ending in .txt to the
 * app's private file storage.
 */
package com.zendarel.adutil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {
    /**
     * A null or empty path is replaced by a subfolder of the internal cache. mkdirs does nothing
     * when the directory already exists, and the path is returned even if creation fails.
     */
    public static String ensureCacheDir(Context context, String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                path = context.getCacheDir().getPath() + File.separator + "miguAds";
            }

            new File(path).mkdirs();
            return path;
        } catch (Exception e) {
            LogReporter.logCacheError(1,e.getMessage(),null);
            e.printStackTrace();
        }
        return null;
    }


    public static String writeFile(Context context, String content, String path, String name, boolean append) throws IOException {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        // Uses the platform default charset.
        byte[] bytes = content.getBytes();
        if (md5 != null)
            md5.update(bytes);

        // A non-empty path is used as given and is not created here, so that directory must
        // already exist or opening the stream fails.
        if (TextUtils.isEmpty(path))
            path = ensureCacheDir(context, path);
        Log.i("ddd===", path);

        FileOutputStream fos = null;
        File f = new File(path, name);
        try {
            // append true adds to the end of an existing file and false truncates it. IOExceptions
            // reach the caller after the stream is closed.
            fos = new FileOutputStream(f, append);
            fos.write(bytes, 0, bytes.length);
            fos.flush();

        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }

        return f.getPath();
    }

    public static void writeTextFile(Context context,String content,String fileName){
        // The argument is never empty, so the same fileName.txt string comes back and is used as
        // the private file name.
        String path = ensureExternalDir(context, fileName+".txt");
        FileOutputStream fis ;
        BufferedWriter writer = null;
        try {
            // MODE_PRIVATE replaces any earlier content. Write errors are printed, not thrown.
            fis = context.openFileOutput(path, Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(fis));
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public static String ensureExternalDir(Context context, String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                // getExternalCacheDir can be null when external storage is unavailable. The
                // resulting exception is caught and logged, and null is returned.
                path = context.getExternalCacheDir().getPath() + File.separator + "miguAds";
            }

            new File(path).mkdirs();
            return path;
        } catch (Exception e) {
            LogReporter.logCacheError(1,e.getMessage(),null);
            e.printStackTrace();
        }
        return null;
    }


    public static String readTextFile(Context context,String fileName){
        String path = ensureExternalDir(context, fileName+".txt");
        FileInputStream fis ;
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            // A missing file or a read error returns null. An empty file returns an empty string,
            // so callers can tell the two cases apart.
            fis = context.openFileInput(path);
            reader = new BufferedReader(new InputStreamReader(fis));
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped: the lines "a" and "b" come back as "ab".
                builder.append(line);
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }
}
