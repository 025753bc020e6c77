/*
 * Holds a list of menu entries and a list of message id entries, each entry a D1/D2 pair, plus the
 * ints appupdate, recordtime and msgTotalCountTime. HyhUser keeps one as its syncUpdateList. @Keep
 * stops code shrinking from removing or renaming it.
 */
package com.belvazo.hyhcore.entity;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class SyncUpdateList
{
    ArrayList<MenuData> menus ;
    ArrayList<MsgId> msgids ;
    int appupdate ;
    int recordtime ;
    int msgTotalCountTime;

    public int getAppupdate() {
        return appupdate;
    }

    public ArrayList<MenuData> getMenus() {
        return menus;
    }

    public ArrayList<MsgId> getMsgids() {
        return msgids;
    }

    public int getRecordtime() {
        return recordtime;
    }

    /**
     * This accessor pair starts lowercase after get and set, unlike the others.
     */
    public int getmsgTotalCountTime() {
        return msgTotalCountTime;
    }

    public void setAppupdate(int appupdate) {
        this.appupdate = appupdate;
    }

    public void setMenus(ArrayList<MenuData> menus) {
        this.menus = menus;
    }

    public void setMsgids(ArrayList<MsgId> msgids) {
        this.msgids = msgids;
    }

    public void setRecordtime(int recordtime) {
        this.recordtime = recordtime;
    }

    public void setmsgTotalCountTime(int msgTotalCountTime) {
        this.msgTotalCountTime = msgTotalCountTime;
    }

    /**
     * MsgId and MenuData are inner, non-static classes, so creating one from Java needs an
     * enclosing instance, e.g. list.new MsgId().
     */
    public class MsgId
    {
        int D1 ;
        int D2 ;

        public int getD1() {
            return D1;
        }

        public int getD2() {
            return D2;
        }

        public void setD1(int D1) {
            this.D1 = D1;
        }

        public void setD2(int D2) {
            this.D2 = D2;
        }
    }

    public class MenuData
    {
        /**
         * Differs from MsgId only in that D1 is a String.
         */
        String D1 ;
        int D2 ;

        public String getD1() {
            return D1;
        }

        public int getD2() {
            return D2;
        }

        public void setD1(String D1) {
            this.D1 = D1;
        }

        public void setD2(int D2) {
            this.D2 = D2;
        }

    }

}
