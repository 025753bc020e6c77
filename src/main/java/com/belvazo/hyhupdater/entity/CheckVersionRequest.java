/*
 * Carries the body of the version-check request. getDefaultRequest fills it with the installed
 * version code, the channel id and update type 4, which asks for the newest version together with
 * its download URL and description. The four constants name the levels of detail that can be
 * requested.
 */
package com.belvazo.hyhupdater.entity;

import android.content.Context;

import com.belvazo.hyhcommon.utils.ChannelKt;
import com.belvazo.hyhcore.util.DeviceUtils;

/**
 * 检测版本更新请求
 */
public class CheckVersionRequest {

    public static final int LATEST_VERSION = 1;
    public static final int LATEST_VERSION_AND_DOWNLOAD_URL = 2;
    public static final int LATEST_VERSION_AND_DESCRIPTION = 3;
    public static final int LATEST_VERSION_AND_DOWNLOAD_URL_AND_DESCRIPTION = 4;

    private int appversion;
    private int appupdatetype;
    private int channelid;

    /**
     * No state is taken from the Context; all three fields are filled through the setters.
     */
    public CheckVersionRequest(Context context) {
    }

    /**
     * Each call creates a new request, so callers never share or modify one another's instance.
     */
    public static CheckVersionRequest getDefaultRequest(Context context) {
        CheckVersionRequest request = new CheckVersionRequest(context);
        request.setAppversion(DeviceUtils.getAppVersionCode(context));
        request.setAppupdatetype(CheckVersionRequest.LATEST_VERSION_AND_DOWNLOAD_URL_AND_DESCRIPTION);
        request.setChannelid(ChannelKt.getChannelId(context));
        return request;
    }

    public void setAppupdatetype(int appupdatetype) {
        this.appupdatetype = appupdatetype;
    }

    public void setAppversion(int appversion) {
        this.appversion = appversion;
    }

    public void setChannelid(int channelId) {
        this.channelid = channelId;
    }
}
