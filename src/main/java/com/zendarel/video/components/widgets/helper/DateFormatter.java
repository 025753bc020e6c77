package com.zendarel.video.components.widgets.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** A match's start ("yyyy-MM-dd HH:mm:ss") as its day: 今天 / 明天 / 昨天, else "MM月dd日". */
public class DateFormatter {

    public static String format(String dateTime) {
        Date date = DateUtils.parseDate(dateTime, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        int diff = dayNumber(day) - dayNumber(today);
        if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            if (diff == 0) {
                return "今天";
            } else if (diff == 1) {
                return "明天";
            } else if (diff == -1) {
                return "昨天";
            }
        }
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    }

    private static int dayNumber(Calendar c) {
        return c.get(Calendar.DAY_OF_YEAR);
    }
}
