/*
 * Static helpers for lenient number parsing with fallback values, a blocking HTTP GET that returns
 * the whole body as bytes or null, a process-wide click throttle kept in one static timestamp, and
 * decoding of a packed version int into a dotted string. fetchHtmlBytes opens the connection and
 * passes the stream to readStream, which reads it and turns any read failure into null.
 */
package com.belvazo.hyhcommon.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class CommonUtils {

    public static double parseDouble(String value, double defValue) {
        // Blank input returns defValue at once; Double.valueOf trims surrounding whitespace
        // itself, so " 2.5 " still parses.
        if (value == null || "".equals(value.trim())) return defValue;
        try {
            return Double.valueOf(value);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static int parseInt(Object value, int defValue) {
        if (value == null || "".equals(value.toString().trim()))
            return defValue;
        try {
            return Integer.valueOf(value.toString());
        } catch (Exception e) {
            try {
                // Reached only when the value is not a plain integer; the value is parsed as a
                // double and truncated, so "12.7" gives 12 and " 5" gives 5. Anything else falls
                // back to defValue.
                return Double.valueOf(value.toString()).intValue();
            } catch (Exception e1) {
                return defValue;
            }
        }
    }

    // 获取HTML的二进制数组
    public static byte[] fetchHtmlBytes(String url) {
        InputStream inStream = null;
        HttpURLConnection connection = null;
        try {
            URL realUrl = new URL(url);
            // 打开连接
            connection = (HttpURLConnection) realUrl.openConnection();

            // 判断请求Url是否成功
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inStream = connection.getInputStream();
            }
        } catch (MalformedURLException e) {
            // invalid url, inStream stays null
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A malformed URL, an I/O failure or a status other than 200 leaves inStream null here;
        // readStream then fails on its first read, catches that and returns null, so callers get
        // null.
        try {
            return readStream(inStream);
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readStream(InputStream inStream) {
        ByteArrayOutputStream outSteam = null;
        try {
            outSteam = new ByteArrayOutputStream();
            int ch = 0;
            while ((ch = inStream.read()) != -1) {
                outSteam.write(ch);
            }
            byte[] buf = outSteam.toByteArray();
            outSteam.close();
            return buf;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static long lastClickTime;

    public static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        // A call within 800 ms of the last accepted click returns true and does not move
        // lastClickTime, so the window counts from the last accepted click: calls at t, t+500 and
        // t+900 give false, true, false.
        if (time - lastClickTime < 800L) { // 快速点击，防止响应过快
            return true;
        }

        lastClickTime = time;
        return false;
    }

    public static String formatVersion(int version) {
        // Bits 24 and up are major, 12–23 minor, 4–11 revision and 0–3 stage; each subtraction
        // removes the higher fields, so stage is always 0–15 and indexes the 16-entry table. For
        // example, 16785471 = (1<<24)+(2<<12)+(3<<4)+15 gives "1.2.3_Release".
        int major = (version >> 24);
        int minor = (version - (major << 24)) >> 12;
        int revision = (version - (major << 24) - (minor << 12)) >> 4;
        int stage = (version - (major << 24) - (minor << 12) - (revision << 4));

        String stageStr = new String[]{
                "Alpha1",
                "Alpha2",
                "Alpha3",
                "Alpha4",
                "Beta1",
                "Beta2",
                "Beta3",
                "Beta4",
                "Beta5",
                "Beta6",
                "RC1",
                "RC2",
                "RC3",
                "RC4",
                "RC5",
                "Release"
        }[stage];

        return major + "." + minor + "." + revision + "_" + stageStr;
    }
}
