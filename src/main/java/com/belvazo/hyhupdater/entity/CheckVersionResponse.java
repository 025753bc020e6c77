/*
 * Holds the server's answer to a version check: the newest version code, its download URL, an HTML
 * description and an update type from the four TYPE_ constants. isCompulsoryUpdate groups those
 * types into forced and optional updates.
 */
package com.belvazo.hyhupdater.entity;

import com.belvazo.hyhcore.entity.JsonResponse.BaseResponse;

/**
 * 检测版本更新
 */
public class CheckVersionResponse extends BaseResponse {
    // 后台对客户端的版本更新情况做的分类，对应字段appupdate
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_COMPULSORY = 2;
    public static final int TYPE_NORMAL_WEB = 3;
    public static final int TYPE_COMPULSORY_WEB = 4;

    /**
     * Takes one of the TYPE_ values; the getters do no range check, so other numbers pass through
     * unchanged.
     */
    private int appupdate;

    // 新版本下载地址
    private String appupurl;

    // 新版本版本号
    private int appversion;

    // 新版本更新描述
    private String appversiondesc;

    public int getAppupdate() {
        return appupdate;
    }

    public String getAppupurl() {
        return appupurl;
    }

    public int getAppversion() {
        return appversion;
    }

    public String getAppversiondesc() {
        return appversiondesc;
    }

    /**
     * True only for types 2 and 4. Types 1 and 3, and any unknown value, count as optional.
     */
    public boolean isCompulsoryUpdate() {
        return appupdate == TYPE_COMPULSORY || appupdate == TYPE_COMPULSORY_WEB;
    }

    public void setAppupdate(int appupdate) {
        this.appupdate = appupdate;
    }

    public void setAppupurl(String appupurl) {
        this.appupurl = appupurl;
    }

    public void setAppversion(int appversion) {
        this.appversion = appversion;
    }

    public void setAppversiondesc(String appversiondesc) {
        this.appversiondesc = appversiondesc;
    }
}
