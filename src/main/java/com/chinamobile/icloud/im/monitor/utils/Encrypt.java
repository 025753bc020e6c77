/*
 * Computes a request signature from a parameter map. The entries are sorted by key and joined as
 * key=value with no separator, and APP_SECRET is appended. The result is hashed with SHA-1 over
 * its UTF-8 bytes and returned as hex by StringUtil.byteArrayToHex, or as "" if hashing fails.
 */
package com.chinamobile.icloud.im.monitor.utils;

import com.chinamobile.icloud.im.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public class Encrypt {
  private static final String APP_SECRET="YOUR_APP_SECRET";

  /**
   * 根据传入参数map来生成签名sign
   * @param parameters 参与签名的参数集合
   * @return  生成的签名sign
   */
  public static String getSignatureBySha1(Map<String, Object> parameters) {
    // The TreeMap orders keys naturally, so the same entries always sign alike whatever their
    // insertion order: {b=2, a=1} becomes "a=1b=2" before the secret is appended.
    Map<String, Object> p = new TreeMap<String, Object>(parameters);
    Set<Entry<String, Object>> set = p.entrySet();

    StringBuilder param = new StringBuilder();
    for (Entry<String, Object> e : set) {
      param.append(e.getKey())
              .append("=")
              .append(e.getValue() == null ? "" : e.getValue());
    }
    param.append(APP_SECRET);

    try {
      return sha1(param.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  private static String sha1(String s) throws UnsupportedEncodingException, NoSuchAlgorithmException, IOException {
    InputStream in = new ByteArrayInputStream(s.getBytes("utf-8"));
    MessageDigest md = MessageDigest.getInstance("SHA-1");
    byte[] b = new byte[8192];
    int len;
    // Reads the byte stream in 8192-byte chunks until read returns -1.
    while ((len = in.read(b)) > 0) {
      md.update(b, 0, len);
    }
    return StringUtil.byteArrayToHex(md.digest());
  }
}
