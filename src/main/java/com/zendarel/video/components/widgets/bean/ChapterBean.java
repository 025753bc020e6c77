/*
 * Holds one chapter or episode entry: a title, a cover, an address, a ProgramNames reference, a
 * duration and an order number. All fields start null, and the setters assign values as given.
 */
package com.zendarel.video.components.widgets.bean;

import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramNames;

public class ChapterBean {

    private String title;
    private String cover;
    private String url;
    private ProgramNames playInfo;
    /**
     * Duration and order number are kept as text and never parsed, so comparing two order numbers
     * as strings puts "10" before "9".
     */
    private String duration;
    private String orderNo;



    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlayInfo(ProgramNames playInfo) {
        this.playInfo = playInfo;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public ProgramNames getPlayInfo() {
        return playInfo;
    }

    public String getDuration() {
        return duration;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }
}
