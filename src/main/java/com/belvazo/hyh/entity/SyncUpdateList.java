/*
 * Groups the values of a sync result: an app update value, a record time, a message total count
 * time, and lists of menu entries and message ids. Each entry is a D1/D2 pair. The entry types are
 * inner (non-static) classes, so creating one needs an enclosing SyncUpdateList instance.
 */
package com.belvazo.hyh.entity;

import java.util.ArrayList;

public class SyncUpdateList {
	int appupdate;
	int recordtime;
	ArrayList<MenuData> menus;
	ArrayList<MsgId> msgids;
	int msgTotalCountTime;
	
	public int getRecordtime() {
		return recordtime;
	}
	public void setRecordtime(int recordtime) {
		this.recordtime = recordtime;
	}
	public int getAppupdate() {
		return appupdate;
	}
	public void setAppupdate(int appupdate) {
		this.appupdate = appupdate;
	}
	public int getmsgTotalCountTime() {
		return msgTotalCountTime;
	}
	public void setmsgTotalCountTime(int msgTotalCountTime) {
		this.msgTotalCountTime = msgTotalCountTime;
	}
	public ArrayList<MenuData> getMenus() {
		return menus;
	}
	public void setMenus(ArrayList<MenuData> menus) {
		this.menus = menus;
	}
	public ArrayList<MsgId> getMsgids() {
		return msgids;
	}
	public void setMsgids(ArrayList<MsgId> msgids) {
		this.msgids = msgids;
	}
	public class MsgId{
		int D1;
		int D2;
		public int getD1() {
			return D1;
		}
		public void setD1(int D1) {
			this.D1 = D1;
		}
		public int getD2() {
			return D2;
		}
		public void setD2(int D2) {
			this.D2 = D2;
		}
	}
	/**
	 * Here D1 is a String, while MsgId's D1 is an int.
	 */
	public class MenuData{
		String D1;
		int D2;
		public String getD1() {
			return D1;
		}
		public void setD1(String D1) {
			this.D1 = D1;
		}
		public int getD2() {
			return D2;
		}
		public void setD2(int D2) {
			this.D2 = D2;
		}
	}

}
