/*
 * Data holder for a sync result: record and app-update markers, a message-count time and two lists
 * of small pairs. The fields are package-private, and the list getters return the stored lists
 * themselves, so a caller that modifies a returned list changes this object.
 */
package com.belvazo.hyhcore.kernel.entity;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class SyncUpdateList {
    int recordtime;
    int appupdate;
    int msgTotalCountTime;
    ArrayList<MenuData> menus;
    ArrayList<MsgId> msgids;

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

    /**
     * The accessor pair is spelled getmsgTotalCountTime and setmsgTotalCountTime, unlike the camel
     * case of the other accessors.
     */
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

    /**
     * Non-static inner class, so each instance needs an enclosing SyncUpdateList to be created.
     */
    public class MenuData {
        String D1;
        int D2;

        public String getD1() {
            return D1;
        }

        public void setD1(String d1) {
            this.D1 = d1;
        }

        public int getD2() {
            return D2;
        }

        public void setD2(int d2) {
            this.D2 = d2;
        }
    }

    /**
     * Also a non-static inner class, with the same pair shape as MenuData but an int D1.
     */
    public class MsgId {
        int D1;
        int D2;

        public int getD1() {
            return D1;
        }

        public void setD1(int d1) {
            this.D1 = d1;
        }

        public int getD2() {
            return D2;
        }

        public void setD2(int d2) {
            this.D2 = d2;
        }
    }
}
