package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * Answer of intf/share/code: the user's share code; jumpUrl is completed by the caller.
 */
public class ShareCodeResponse extends BaseResponse {
    private String sharecode;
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
}
