package com.chinamobile.icloud.im.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String getNowDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
