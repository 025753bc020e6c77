/*
 * Represents one row of a flow-coin balance list: a display date, an amount and a status string. A
 * row is built in one of three ways: from explicit values; from a due time in epoch seconds, which
 * is formatted and classified by getStatusByTime; or as a message-only row with no date.
 */
package com.belvazo.hyh.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FlowCoinDetail {
    private String time;
    private float balance;
    private String status;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The int balance is widened into the float field.
     */
    public FlowCoinDetail(String time, int balance, String status) {
        this.time = time;
        this.balance = balance;
        this.status = status;
    }

    public FlowCoinDetail(long dueTime, float value) {
        // dueTime is in seconds, so it is multiplied by 1000 for Date, then formatted as a
        // four-digit year, month and day joined by dots.
        time = (new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)).format(new Date(dueTime * 1000));
        balance = value;
        status = getStatusByTime(dueTime);
    }

    // 只包含提示信息的条目，没有时间，余额为-1
    public FlowCoinDetail(String msg){
        time = null;
        status = msg;
        balance = -1.0f;
    }

    // 根据到期时间的月份，来判断状态
    private String getStatusByTime(long dueTime){
        // Months are counted with the year included. An entry due within three months, or one
        // already past due, counts as close to expiry.
        Date date = new Date(dueTime * 1000);
        SimpleDateFormat sma = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        int currentMonth = Integer.valueOf(sma.format(new Date()));
        int dueMonth = Integer.valueOf(sma.format(date));
        // Each yyyyMM value becomes year*12+month, so months subtract correctly across a year
        // boundary; for example, a due year one higher with month 2, against current month 11,
        // gives (12+2)-11 = 3.
        int offset = (dueMonth / 100 * 12 + dueMonth % 100) - (currentMonth / 100 * 12 + currentMonth % 100);
        int pastMonth = offset;
        return pastMonth <= 3 ? "快到期" : "可使用";
    }
}
