/*
 * Holds one row of a coin listing: a display time, a balance and a status label. The first
 * constructor takes an expiry in epoch seconds, formats it as yyyy.MM.dd and derives the status
 * from how many calendar months remain. The second builds a status-only row with no time and a
 * balance of -1. The third sets all three values directly, widening an int balance to float.
 */
package com.belvazo.hyhhome.entity.flow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FlowCoinDetail {
    private float balance;

    private String time;

    private String status;

    public float getBalance() {
        return balance;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public FlowCoinDetail(long expire, float balance) {
        // expire is a long in seconds, so the multiplication stays in long arithmetic. For
        // example, 1700000000 becomes 1700000000000 ms without int overflow.
        Date date = new Date(expire * 1000);
        // SimpleDateFormat uses the device's default time zone, so the printed day can differ
        // between zones for the same timestamp.
        time = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
                .format(date);
        this.balance = balance;
        status = getStatusByTime(expire);
    }

    public FlowCoinDetail(String status) {
        this.time = null;
        this.status = status;
        // Callers reading this row get a null time and a -1 balance.
        this.balance = -1;
    }

    public FlowCoinDetail(String time, int balance, String status) {
        this.time = time;
        this.balance = balance;
        this.status = status;
    }

    /**
     * Compares year and month, ignoring day. For example, expiry 2 of next year and current month 11
     * give 12 + 2 - 11 = 3, so "快到期". The same or an earlier month gives 0 or less, also "快到期".
     */
    private String getStatusByTime(long time) {
        //计算当前时间
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.CHINA);
        String currentMonth = sdf.format(now);
        Date current = new Date(time * 1000);
        String expireMonth = sdf.format(current);
        SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy", Locale.CHINA);
        // The two-digit month strings parse to plain ints, for example "03" becomes 3, before the
        // year difference is scaled by 12.
        int difference = (Integer.valueOf(yearSdf.format(current)) - Integer.valueOf(yearSdf.format(now))) * 12
                + Integer.valueOf(expireMonth) - Integer.valueOf(currentMonth);
        if (difference <= 3) {
            return "快到期";
        } else {
            return "可使用";
        }
    }
}
