/*
 * Holds an operation type, a forceupdate flag and seven int time values, for birthday, face,
 * nickname and the hyh exp, level, medal list and score fields, all set through chained setters.
 * getOperatetype is its one getter. The other fields are package-private, so code in the same
 * package can read them directly.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

public class QueryMemberCommonInfoRequest {

    public QueryMemberCommonInfoRequest setBirthdaytime(int birthdaytime) {
        this.birthdaytime = birthdaytime;
        return this;
    }

    public QueryMemberCommonInfoRequest setFacetime(int facetime) {
        this.facetime = facetime;
        return this;
    }

    public QueryMemberCommonInfoRequest setForceupdate(boolean forceupdate) {
        this.forceupdate = forceupdate;
        return this;
    }

    public QueryMemberCommonInfoRequest setHyhexptime(int hyhexptime) {
        this.hyhexptime = hyhexptime;
        return this;
    }

    public QueryMemberCommonInfoRequest setHyhleveltime(int hyhleveltime) {
        this.hyhleveltime = hyhleveltime;
        return this;
    }

    public QueryMemberCommonInfoRequest setHyhmedallisttime(int hyhmedallisttime) {
        this.hyhmedallisttime = hyhmedallisttime;
        return this;
    }

    public QueryMemberCommonInfoRequest setHyhscoretime(int hyhscoretime) {
        this.hyhscoretime = hyhscoretime;
        return this;
    }

    public QueryMemberCommonInfoRequest setNicknametime(int nicknametime) {
        this.nicknametime = nicknametime;
        return this;
    }

    public QueryMemberCommonInfoRequest setOperatetype(int operatetype) {
        this.operatetype = operatetype;
        return this;
    }

    public int getOperatetype() {
        return operatetype;
    }

    /**
     * These all start at 0, and forceupdate at false; a setter that is never called leaves its
     * field at that default.
     */
    int birthdaytime;
    int facetime;
    boolean forceupdate;
    int hyhexptime;
    int hyhleveltime;
    int hyhmedallisttime;
    int hyhscoretime;
    int nicknametime;
    int operatetype;
}
