package com.chinamobile.icloud.im.monitor.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class FileUtil  {
  public static final String fileName = "/Icloud/monitor/log.txt";
  /**
   * Looks the key up in the JSON log file on external storage. Returns "" when the file is
   * missing, empty or not JSON, or when the key is absent.
   */
  public static String getStringFromSDByKey(String key) {
    String path=Environment.getExternalStorageDirectory()+fileName;
    return getStringFromSDByKey(path, key);
  }
  public static String getStringFromSDByKey(String path,String key){
    try {
      String content = readFromFile(path);
      if(!TextUtils.isEmpty(content)){
        JSONObject jsonObject = new JSONObject(content);
        return jsonObject.optString(key, "");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Any read error gives "", so a failed read looks the same as an empty file. The bytes are
   * decoded with the platform default charset, 128 bytes at a time.
   */
  public static String readFromFile(String path) {
    StringBuffer sb = new StringBuffer();
    FileInputStream inS = null;
    try {
      File file = new File(path);
      inS = new FileInputStream(file);
      byte[] byteBuffer = new byte[128];
      int length;
      while ((length = inS.read(byteBuffer)) != -1) {
        sb.append(new String(byteBuffer, 0, length));
      }
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    } finally {
      try {
        if (inS != null) {
          inS.close();
        }
      } catch (Exception ex) {
      }

    }
    return sb.toString();
  }
  public static void saveKeyValueToSD(String key, String value) {
    String path=Environment.getExternalStorageDirectory()+fileName;
    saveKeyValueToSD(path, key, value);
  }
  /**
   * Does nothing when value is null or key is empty. The file is parsed as a JSON object (an
   * empty or missing file gives a new object), key is set in it, and that object replaces the
   * whole file. A non-JSON file throws here, so nothing is written.
   */
  public static void saveKeyValueToSD(String path,String key,String value){
    try {
      if (value != null && !TextUtils.isEmpty(key)) {
        String content = readFromFile(path);
        JSONObject jsonObject = TextUtils.isEmpty(content) ? new JSONObject() : new JSONObject(content);
        jsonObject.put(key, value);
        writeToFile(path,jsonObject.toString());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  private static boolean sdCardExist() {
    return Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState());
  }
  /**
   * Creates the parent folders and an empty file even when content is null. Otherwise the whole file
   * is overwritten with the default-charset bytes of content.
   */
  public static void writeToFile(String path,String content) {
    FileOutputStream fos = null;
    try {
      File file = new File(path);
      if(!file.exists()){
        file.getParentFile().mkdirs();
        file.createNewFile();
      }
      if(content==null){
        return;
      }
      fos =  new FileOutputStream(file);
      fos.write(content.getBytes());
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
