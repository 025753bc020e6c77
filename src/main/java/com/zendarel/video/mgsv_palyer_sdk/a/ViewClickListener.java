/*
 * Listener that receives a view click event type and a map of extended parameters.
 */
package com.zendarel.video.mgsv_palyer_sdk.a;

import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;

import java.util.Map;

public interface ViewClickListener {
    void onViewClick(MGSVViewClickEvents viewClickEvents, Map<String, Object> extendParams);
}
