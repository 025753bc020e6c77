/*
 * Builds yyyy-MM-dd strings for a day offset from today, for the end of the current Monday-based
 * week and for the end of the current month, and converts milliseconds to rounded seconds. Every
 * date uses the device's default calendar and time zone.
 */
package com.zendarel.adutil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Rounds to the nearest second, with halves going up: 1500 gives 2 and 1499 gives 1. A null
     * argument fails on unboxing.
     */
    public static Long toSeconds(Long mills) {
        int seconds = (int) Math.rint(Math.round(mills * 1.0 / 1000));
        return Long.valueOf(new BigDecimal(seconds + "").toString());
    }
    /**
     * 返回本周结束时间
     */
    public static String getWeekEndDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        Date date = null;
        try {
            // Formatting today's date and parsing it back drops the time of day, leaving midnight.
            date = sdf.parse(DateUtils.formatDate(System.currentTimeMillis()));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        cal.setTime(date);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        // Sunday counts as the last day of the week, so step back to Saturday before moving to
        // Monday.
        if (Calendar.SUNDAY == week) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // 日期所在周的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // Moves back to Monday. On a Wednesday DAY_OF_WEEK is 4, so this adds 2 minus 4, i.e.
        // minus 2, and the following plus 6 lands on Sunday.
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
        //将这周每天的日期都加6天，得到这周最后一天的日期
        cal.add(Calendar.DATE, 6);
        return sdf.format(cal.getTime());
    }

    /**
     * 得到距离今天offset天的日期
     *
     * @param offset 天数offset
     * @return
     */
    public static String getDateOffset(int offset) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String strDate = sdf.format(date);
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The lenient calendar rolls across month ends: on January 30 an offset of 5 gives
        // February 4. Negative offsets go backward.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + offset);
        Date dateNew = null;
        try {
            dateNew = sdf.parse(sdf.format(cal.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        strDate = sdf.format(dateNew);
        return strDate;
    }


    public static String formatDate(long timp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(timp);
    }

    /**
     * 返回本月结束时间
     */
    public static String getMonthEndDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The day is then set to getActualMaximum for this month, so February in a leap year gives
        // the 29th.
        Calendar cal = Calendar.getInstance();
        // 本月最后一天
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

        return sdf.format(cal.getTime());
    }
}
