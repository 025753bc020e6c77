/*
 * Mutable data holder with two typed lists, a list of strings and three integers, exposed only
 * through plain getters and setters and containing no logic.
 */
package com.belvazo.hyh.entity;

import java.util.List;

public class ErrorNextEntity {
    private List<uuids> uuids;
    private List<RANDCODES> randcodes;
    private int recordTime;
    private int appupdate;
    private List<String> jumpurl;
    private int nextopertype;

    public int getNextopertype() {
        return nextopertype;
    }

    public void setNextopertype(int nextopertype) {
        this.nextopertype = nextopertype;
    }

    public List<com.belvazo.hyh.entity.uuids> getUuids() {
        return uuids;
    }

    /**
     * Setters keep the caller's list object rather than a copy, and every list stays null until it
     * is set, so callers must check before iterating.
     */
    public void setUuids(List<com.belvazo.hyh.entity.uuids> uuids) {
        this.uuids = uuids;
    }

    public List<RANDCODES> getRANDCODES() {
        return randcodes;
    }

    public void setRANDCODES(List<RANDCODES> randcodes) {
        this.randcodes = randcodes;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public int getAppupdate() {
        return appupdate;
    }

    public void setAppupdate(int appupdate) {
        this.appupdate = appupdate;
    }

    public List<String> getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(List<String> jumpurl) {
        this.jumpurl = jumpurl;
    }
}
