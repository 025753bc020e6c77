/*
 * Collects the data for a share record: image URL, jump URL, short and long descriptions, channel,
 * share code and a record time. Each setter stores one value and returns this, so the record can
 * be filled in a single chain; there are no getters or declared constructors.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

public class CommitShareRecordRequest {
    public CommitShareRecordRequest setIMGURL(String IMGURL) {
        this.IMGURL = IMGURL;
        return this;
    }

    public CommitShareRecordRequest setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
        return this;
    }

    public CommitShareRecordRequest setLongdesc(String longdesc) {
        this.longdesc = longdesc;
        return this;
    }

    public CommitShareRecordRequest setRecordtime(int recordtime) {
        this.recordtime = recordtime;
        return this;
    }

    public CommitShareRecordRequest setSharechannel(String sharechannel) {
        this.sharechannel = sharechannel;
        return this;
    }

    public CommitShareRecordRequest setSharecode(String sharecode) {
        this.sharecode = sharecode;
        return this;
    }

    public CommitShareRecordRequest setShortdesc(String shortdesc) {
        this.shortdesc = shortdesc;
        return this;
    }

    /**
     * A String field stays null, and recordtime stays 0, for any setter not called.
     */
    private String IMGURL;
    private String jumpurl;
    private String longdesc;
    private int recordtime;
    private String sharechannel;
    private String sharecode;
    private String shortdesc;
}
