/*
 * Declares a single no-argument callback that signals an action.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets;

public interface ActionCallback {
    void onAction();
}
