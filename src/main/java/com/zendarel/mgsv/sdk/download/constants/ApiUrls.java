/*
 * Builds the download-info endpoint URL by appending a fixed path to a base address obtained from
 * ConfigStore.serverOr.
 */
package com.zendarel.mgsv.sdk.download.constants;

import com.zendarel.video.mgsv_palyer_sdk.widgets.api.ConfigStore;

public class ApiUrls {

    private static String getBaseUrl(boolean bTest) {
        if (bTest) {
            return ConfigStore.serverOr("https://video-api.example:3443");
        } else {
            return ConfigStore.serverOr("https://video-api.example:3443");
        }
    }

    public static String getDownloadInfoUrl(boolean bTest) {
        StringBuffer stringBuffer = new StringBuffer();
        // The path starts with a slash, so the base must not end with one.
        return stringBuffer.append(getBaseUrl(bTest)).append("/gate/api/product/mgsvApplication/queryDownloadInfo").toString();
    }
}
