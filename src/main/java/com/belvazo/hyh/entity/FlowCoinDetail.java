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

    public FlowCoinDetail(String time, int balance, String status) {
        this.time = time;
        this.balance = balance;
        this.status = status;
    }

    /**
     * dueTime is in seconds, so it is multiplied by 1000 for Date; for example 1700000000 becomes
     * 1700000000000 ms. The date is shown as yyyy.MM.dd.
     */
    public FlowCoinDetail(long dueTime, float value) {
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
        // Only the month number is compared, not the year. A due month of 2 with a current month
        // of 11 gives an offset of -9, which wraps to 3, so the entry counts as close to expiry.
        // The result is always in the range 0 to 11.
        Date date = new Date(dueTime * 1000);
        SimpleDateFormat sma = new SimpleDateFormat("MM", Locale.CHINA);
        int currentMonth = Integer.valueOf(sma.format(new Date()));
        int dueMonth = Integer.valueOf(sma.format(date));
        int offset = dueMonth - currentMonth;
        int pastMonth = offset < 0 ? offset + 12 : offset;
        return pastMonth <= 3 ? "快到期" : "可使用";
    }
}
