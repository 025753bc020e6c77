/*
 * Callbacks a playing widget reports: its creation, touch and drag events carrying what and extra
 * codes with a boolean result, and progress carrying a completion type.
 */
package com.zendarel.video.mgsv_palyer_sdk.player;

import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVPlayingWidget;

public interface MGSVPlayingWidgetListener {
    void onWidgetCreated(MGSVPlayingWidget widget);
    boolean onWidgetTouch(MGSVPlayingWidget widget, int what, int extra);
    void onWidgetProgress(MGSVPlayingWidget widget, int completionType);
    boolean onWidgetDrag(MGSVPlayingWidget widget, int what, int extra);
}
