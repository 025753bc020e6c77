/*
 * Wraps one int, msgtotalcounttime, set in the constructor and changeable later through a void
 * setter.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

public class QueryMessageCountRequest {
    public QueryMessageCountRequest(int msgtotalcounttime) {
        this.msgtotalcounttime = msgtotalcounttime;
    }

    public void setMsgtotalcounttime(int msgtotalcounttime) {
        this.msgtotalcounttime = msgtotalcounttime;
    }

    int msgtotalcounttime;
}
