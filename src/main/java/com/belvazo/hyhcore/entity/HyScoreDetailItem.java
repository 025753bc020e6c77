/*
 * Holds one score detail entry, a name, a float balance, a Date and an mLeft float, all set by the
 * constructor. Name, balance and time can also be read or replaced through the accessors.
 */
package com.belvazo.hyhcore.entity;

import java.util.Date;

public class HyScoreDetailItem {

    private String mName;

    private float mBalance;

    private Date mTime;

    private float mLeft;

    public HyScoreDetailItem(String name, float balance, Date time, float left) {
        mName = name;
        mBalance = balance;
        mTime = time;
        mLeft = left;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public float getmBalance() {
        return mBalance;
    }

    public void setmBalance(float mBalance) {
        this.mBalance = mBalance;
    }

    public Date getmTime() {
        return mTime;
    }

    public void setmTime(Date mTime) {
        this.mTime = mTime;
    }
}
