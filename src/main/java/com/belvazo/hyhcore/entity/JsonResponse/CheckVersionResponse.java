/*
 * Holds the reply to a version check: an update type code, two strings and a version number, on
 * top of what BaseResponse carries. isCompulsoryUpdate reduces the four type codes to one
 * forced-update flag.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

public class CheckVersionResponse extends BaseResponse {
    /**
     * Codes compared against appupdate; of the four, only 2 and 4 count as compulsory.
     */
    public static final int TYPE_NORMAL = 1;

    public static final int TYPE_COMPULSORY = 2;

    public static final int TYPE_NORMAL_WEB = 3;

    public static final int TYPE_COMPULSORY_WEB = 4;
    private int appupdate;

    private String appupurl;

    private String appversiondesc;

    private int appversion;

    public int getAppupdate() {
        return appupdate;
    }

    public void setAppupdate(int appupdate) {
        this.appupdate = appupdate;
    }

    public String getAppupurl() {
        return appupurl;
    }

    public void setAppupurl(String appupurl) {
        this.appupurl = appupurl;
    }

    public String getAppversiondesc() {
        return appversiondesc;
    }

    public void setAppversiondesc(String appversiondesc) {
        this.appversiondesc = appversiondesc;
    }

    public int getAppversion() {
        return appversion;
    }

    public void setAppversion(int appversion) {
        this.appversion = appversion;
    }

    /**
     * True only for code 2 or 4; codes 1 and 3, and any other value, give false. That includes 0,
     * which an int field holds when the response never set it.
     */
    public boolean isCompulsoryUpdate() {
        return (getAppupdate() == TYPE_COMPULSORY || getAppupdate() == TYPE_COMPULSORY_WEB);
    }
}
