/*
 * Holds an operation type, a forceupdate flag and four int time values (bossfeecounttime,
 * bossflowcointtime, bossflowcounttime and bossscoreinfotime). Each is set through a chained
 * setter, in any order, and setting one never changes another.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

public class QueryAccountSummaryRequest {
    private int bossfeecounttime;
    private int bossflowcointtime;
    private int bossflowcounttime;
    private int bossscoreinfotime;
    /**
     * Starts false, and the int fields start at 0, for any setter not called; the class has no
     * getters.
     */
    private boolean forceupdate;
    private int operatetype;

    public QueryAccountSummaryRequest setBossfeecounttime(int bossfeecounttime) {
        this.bossfeecounttime = bossfeecounttime;
        return this;
    }

    public QueryAccountSummaryRequest setBossflowcointtime(int bossflowcointtime) {
        this.bossflowcointtime = bossflowcointtime;
        return this;
    }

    public QueryAccountSummaryRequest setBossflowcounttime(int bossflowcounttime) {
        this.bossflowcounttime = bossflowcounttime;
        return this;
    }

    public QueryAccountSummaryRequest setForceupdate(boolean forceupdate) {
        this.forceupdate = forceupdate;
        return this;
    }

    public QueryAccountSummaryRequest setOperatetype(int operatetype) {
        this.operatetype = operatetype;
        return this;
    }

    public QueryAccountSummaryRequest setBossscoreinfotime(int bossscoreinfotime) {
        this.bossscoreinfotime = bossscoreinfotime;
        return this;
    }
}
