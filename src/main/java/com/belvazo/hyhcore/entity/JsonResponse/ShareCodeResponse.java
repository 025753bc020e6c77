package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * Answer of intf/share/code: the user's share code and the share texts and image; jumpUrl is
 * completed by the caller.
 */
public class ShareCodeResponse extends BaseResponse {
    private String sharecode;
    private String shortdesc;
    private String longdesc;
    public String IMGURL;
    private transient String jumpUrl;

    public String getSharecode() {
        return sharecode;
    }

    public void setSharecode(String sharecode) {
        this.sharecode = sharecode;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getShortdesc() {
        return shortdesc;
    }

    public String getLongdesc() {
        return longdesc;
    }
}
