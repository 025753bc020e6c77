package com.zendarel.video.mgsv_palyer_sdk.mgad;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 广告最大时长计算器
 * 根据内容类型、评级和时长计算广告最大时长
 */
public class AdMaxDurationCalculator {

    /**
     * 计算广告最大时长
     *
     * @param contentType 内容类型
     * @param grade 评级
     * @param duration 内容时长
     * @return 广告最大时长
     */
    public static int getMaxDuration(String contentType, String grade, long duration) {
        if (TextUtils.isEmpty(grade)) {
            grade = "";
        }

        if ("LIVE".equals(contentType)) {
            return getLiveMaxDuration(grade);
        } else {
            return getVodMaxDuration(grade, duration);
        }
    }

    /**
     * 直播广告最大时长，按当前小时计算
     *
     * @param grade 评级
     * @return 最大时长
     */
    private static int getLiveMaxDuration(String grade) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        Date date = new Date(System.currentTimeMillis());
        int hour = Integer.parseInt(formatter.format(date));

        if (hour < 7) {
            return 15;
        } else if (hour < 12) {
            return 30;
        } else if (hour < 14) {
            return 45;
        } else if (hour < 19) {
            return 30;
        } else if (hour < 22) {
            if ("S".equals(grade)) {
                return 120;
            } else if ("A".equals(grade) || "A+".equals(grade)) {
                return 60;
            } else {
                return 45;
            }
        } else {
            return 45;
        }
    }

    /**
     * 点播广告最大时长
     *
     * @param grade 评级
     * @param duration 内容时长
     * @return 最大时长
     */
    private static int getVodMaxDuration(String grade, long duration) {
        if (duration < 180) {
            return 0;
        } else if (duration < 420) {
            return 15;
        } else if (duration < 1800) {
            return 30;
        } else {
            if ("S".equals(grade)) {
                return 120;
            } else if ("A".equals(grade) || "A+".equals(grade)) {
                return 60;
            } else {
                return 30;
            }
        }
    }
}
