/*
 * Holds two int time values, a forceupdate flag and an operation type, each with a void setter, so
 * the calls can't be chained. Unset values stay 0 or false.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

public class QueryUserInfoRequest {
    int bosscertifytime;
    int bossinfotime;
    boolean forceupdate;
    int operatetype;

    public void setBosscertifytime(int bosscertifytime) {
        this.bosscertifytime = bosscertifytime;
    }

    public void setBossinfotime(int bossinfotime) {
        this.bossinfotime = bossinfotime;
    }

    public void setForceupdate(boolean forceupdate) {
        this.forceupdate = forceupdate;
    }

    public void setOperatetype(int operatetype) {
        this.operatetype = operatetype;
    }
}
