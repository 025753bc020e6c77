/*
 * Plain data holder with getters and setters over an operation-type number, two int fields, an SNS
 * object, lists of uuids and RANDCODES items, and a list of URL strings; no method does more than
 * read or write one field.
 */
package com.belvazo.hyhcore.kernel.entity;

import com.belvazo.hyhcore.entity.SNS;

import java.util.List;

public class ErrorNextEntity {

    /**
     * Accessor names differ in case from these fields (getNextopertype, getRecordTime), so
     * anything that maps by accessor name sees different keys than anything that maps by field
     * name.
     */
    private int NEXTOPERTYPE;
    private int recordtime;
    private int appupdate;
    private SNS sns;
    private List<uuids> uuids;
    private List<RANDCODES> RANDCODES;
    private List<String> jumpurl;

    public int getNextopertype() {
        return NEXTOPERTYPE;
    }

    public void setNextopertype(int NEXTOPERTYPE) {
        this.NEXTOPERTYPE = NEXTOPERTYPE;
    }


    public List<com.belvazo.hyhcore.kernel.entity.uuids> getUuids() {
        return uuids;
    }

    public void setUuids(List<com.belvazo.hyhcore.kernel.entity.uuids> uuids) {
        this.uuids = uuids;
    }

    public List<RANDCODES> getRANDCODES() {
        return RANDCODES;
    }

    public void setRANDCODES(List<RANDCODES> RANDCODES) {
        this.RANDCODES = RANDCODES;
    }

    public int getRecordTime() {
        return recordtime;
    }

    public void setRecordTime(int recordtime) {
        this.recordtime = recordtime;
    }

    public int getAppupdate() {
        return appupdate;
    }

    public void setAppupdate(int appupdate) {
        this.appupdate = appupdate;
    }

    public SNS getSns() {
        return sns;
    }

    public void setSns(SNS sns) {
        this.sns = sns;
    }

    public List<String> getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(List<String> jumpurl) {
        this.jumpurl = jumpurl;
    }
}
