/*
 * Downloads a logo image on a background thread into an app storage folder. It records the saved
 * file's absolute path in preferences under "MGSVLocalImage_PATH_" plus a business code, and
 * getLocalImagePath reads that key back, as LogoBuilder does for "BANNER_LOGO". The folder lookup
 * tries external storage first and falls back to internal storage. A file already on disk is not
 * downloaded again, and failures are printed and swallowed.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 用于下载logo
 */
public class LogoManager {

    /**
     * Reads the stream to its end in 1 KB chunks, then closes it, so the whole response body sits
     * in memory before it is written out.
     */
    private byte[] readAll(InputStream input) throws IOException {
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
        while ((len = input.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        input.close();
        return bos.toByteArray();
    }

    /**
     * Returns null only when both lookups give null. A failed mkdirs is only logged, so the
     * returned folder may not exist.
     */
    public static File getCacheDirectory(Context context, String imageDirName) {
        File file = LogoManager.getExternalDirectory(context, imageDirName);
        if (file == null) {
            file = LogoManager.getInternalDirectory(context, imageDirName);
        }
        if (file == null) {
            MGLog.e("tommy", "getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else {
            if (!file.exists() && !file.mkdirs()) {
                MGLog.e("tommy", "getCacheDirectory fail ,the reason is make directory fail !");
            }
        }
        return file;
    }

    /**
     * 获取外部存储文件夹
     */
    public static File getExternalDirectory(Context context, String imageDirName) {
        File file = null;
        // Only a mounted card is used. Otherwise null is returned and getCacheDirectory falls back
        // to internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // An empty name gives the external cache dir. A name gives the external files dir of
            // that type, such as the Environment.DIRECTORY_PICTURES that downloadImageAsync
            // passes.
            if (TextUtils.isEmpty(imageDirName)) {
                file = context.getExternalCacheDir();
            } else {
                file = context.getExternalFilesDir(imageDirName);
            }
            if (file == null) {
                // The fallback path is built by hand on the storage root as
                // Android/data/<package>/cache/<name>.
                file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/" + imageDirName);
            }
            if (file == null) {
                MGLog.e("tommy", "getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else {
                if (!file.exists() && !file.mkdirs()) {
                    MGLog.e("tommy", "getExternalDirectory fail ,the reason is make directory fail !");
                }
            }
        } else {
            MGLog.e("tommy", "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }
        return file;
    }


    /**
     * 获取内部存储文件
     */
    public static File getInternalDirectory(Context context, String imageDirName) {
        File file;
        // An empty name gives the internal cache dir; otherwise the result is a subfolder of the
        // files dir.
        if (TextUtils.isEmpty(imageDirName)) {

            file = context.getCacheDir();
        } else {
            file = new File(context.getFilesDir(), imageDirName);
        }
        if (!file.exists() && !file.mkdirs()) {
            MGLog.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !");
        }
        return file;
    }


    /**
     * Keeps the text after the last '/' and drops any query, so "a/b/logo.png?v=2" gives
     * "logo.png". bizCode + ".png" is used only when this throws, for example on a null url.
     */
    private String fileNameFromUrl(String url,String bizCode) {
        try {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            if (fileName.contains("?")) {
                fileName = fileName.substring(0, fileName.indexOf("?"));
            }
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bizCode+".png";
    }

    /**
     * Returns the empty string when no path has been saved yet for bizCode.
     */
    public static String getLocalImagePath(Context context, String bizCode) {
        String imagePath = PreferenceUtil.getPrefString(context, "MGSVLocalImage_PATH_" + bizCode);
        imagePath = TextUtils.isEmpty(imagePath) ? "" : imagePath;
        return imagePath;
    }

    public boolean downloadFile(String urlStr,String absolutePath) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestMethod("GET");
        // Only the connect timeout of 6000 ms is set. A response other than 200 returns false
        // without writing a file, and I/O errors propagate to the caller.
        urlConnection.setConnectTimeout(6000);
        if (urlConnection.getResponseCode() == 200) {
            byte[] bytes = readAll(urlConnection.getInputStream());
            File targetFile = new File(absolutePath);
            FileOutputStream fos = new FileOutputStream(targetFile);
            fos.write(bytes);
            fos.close();
            return true;
        }
        return false;

    }

    /**
     * The lock covers only creating and starting the thread; the download itself runs outside it.
     */
    public synchronized void downloadImageAsync(final Context context, final String imageUrl,final String bizCode) {

        new Thread() {
            @Override
            public void run() {
                try {
                    String fileName = fileNameFromUrl(imageUrl,bizCode);
                    // A null cache directory throws here and is swallowed by the catch below.
                    String dirPath = getCacheDirectory(context, Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    File targetFile = new File(dirPath + "/" + fileName);

                    //如果文件有了，则不再去下载了
                    if (!targetFile.exists() && downloadFile(imageUrl, targetFile.getPath())) {
                        // The path is saved only after a successful download, so when the file
                        // already exists, the previously saved preference is left as it was.
                        com.zendarel.video.mgsv_palyer_sdk.tools.PreferenceUtil.putPrefString(context, "MGSVLocalImage_PATH_" + bizCode, targetFile.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
