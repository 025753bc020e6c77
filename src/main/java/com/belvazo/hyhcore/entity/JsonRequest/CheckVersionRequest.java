/*
 * Builds the body of a version-check request. It sends the installed version code, the wanted
 * update mode and the channel id, on top of the sequence and version from BaseRequest.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import android.content.Context;

import com.belvazo.hyhcore.application.AppUrlProvider;
import com.belvazo.hyhcore.util.DeviceUtils;

public class CheckVersionRequest extends BaseRequest {

    public static final int LATEST_VERSION = 1;
    public static final int LATEST_VERSION_AND_DOWNLOAD_URL = 2;
    public static final int LATEST_VERSION_AND_DESCRIPTION = 3;
    public static final int LATEST_VERSION_AND_DOWNLOAD_URL_AND_DESCRIPTION = 4;

    private int appversion; // 用户当前版本号
    private int appupdatetype; // 更新方式
    private int channelid; // 渠道号

    public void setAppversion(int appversion) {
        this.appversion = appversion;
    }

    public void setAppupdatetype(int appupdatetype) {
        this.appupdatetype = appupdatetype;
    }

    public void setChannelid(int channelid) {
        this.channelid = channelid;
    }

    /**
     * Fills every field from the running app: the version code from DeviceUtils, the channel id
     * from AppUrlProvider, and mode 4, the widest of the four update codes.
     */
    public static CheckVersionRequest getDefaultRequest(Context context) {
        CheckVersionRequest request = new CheckVersionRequest();
        request.setAppversion(DeviceUtils.getAppVersionCode(context));
        request.setAppupdatetype(LATEST_VERSION_AND_DOWNLOAD_URL_AND_DESCRIPTION);
        request.setChannelid(AppUrlProvider.getChannelId(context));
        return request;
    }
}
