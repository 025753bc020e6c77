/*
 * Unread counts for the home page: a mail count, a total count and a record time, each an int with
 * a getter and a setter.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * 主页获取未读个数
 */
public class QueryMessageCountResponse extends BaseResponse {

    private int mailcount;
    /**
     * An int like the other time fields in these beans. It is 0 when absent.
     */
    private int recordtime;
    private int totalcount;

    public int getMailcount() {
        return mailcount;
    }

    public int getRecordtime() {
        return recordtime;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setMailcount(int mailcount) {
        this.mailcount = mailcount;
    }

    public void setRecordtime(int recordtime) {
        this.recordtime = recordtime;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }
}
