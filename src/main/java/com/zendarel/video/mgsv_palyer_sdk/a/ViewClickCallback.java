/*
 * Callback that receives a view click event type and a map of extra parameters.
 */
package com.zendarel.video.mgsv_palyer_sdk.a;

import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;

import java.util.Map;

public interface ViewClickCallback {
    void onViewClickEvent(MGSVViewClickEvents eventType, Map<String, Object> params);
}
