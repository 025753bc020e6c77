/*
 * Carries five int values (curpage, perpage, lastupdate, operatetype and querycode), filled
 * through chained setters; any value not set stays 0.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

public class ContactDownStreamRequest {
    public ContactDownStreamRequest setCurpage(int curpage) {
        this.curpage = curpage;
        return this;
    }

    public ContactDownStreamRequest setLastupdate(int lastupdate) {
        this.lastupdate = lastupdate;
        return this;
    }

    public ContactDownStreamRequest setOperatetype(int operatetype) {
        this.operatetype = operatetype;
        return this;
    }

    public ContactDownStreamRequest setPerpage(int perpage) {
        this.perpage = perpage;
        return this;
    }

    public ContactDownStreamRequest setQuerycode(int querycode) {
        this.querycode = querycode;
        return this;
    }

    /**
     * Stored as given; no setter checks ranges, so zero or negative page values pass through
     * unchanged.
     */
    private int curpage;
    private int lastupdate;
    private int operatetype;
    private int perpage;
    private int querycode;

}
