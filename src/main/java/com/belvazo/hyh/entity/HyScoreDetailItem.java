/*
 * Plain value holder for one entry with a name, an amount, a time and a remaining amount. Only the
 * first three fields have getters and setters.
 */
package com.belvazo.hyh.entity;

import java.util.Date;

public class HyScoreDetailItem{
	private String mName;
	private float mBalance;
	private Date mTime;
	/**
	 * mLeft is set only by the constructor and has no accessor in this class.
	 */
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
