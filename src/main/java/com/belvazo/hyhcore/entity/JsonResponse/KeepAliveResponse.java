/*
 * Keep-alive response: the base fields plus one syncupdatelist value, held as a plain string.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * 状态保持提供的bean类
 */
public class KeepAliveResponse extends BaseResponse {
    private String syncupdatelist;

    public String getSyncupdatelist() {
        return syncupdatelist;
    }

    public void setSyncupdatelist(String syncupdatelist) {
        this.syncupdatelist = syncupdatelist;
    }
}
