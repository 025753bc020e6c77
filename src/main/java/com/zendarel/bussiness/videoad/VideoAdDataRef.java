/*
 * Declares a Parcelable contract for video ad data, with getters for its media URLs and text and
 * calls that bind views, take a listener, report clicks, exposure and events, and release it.
 */
package com.zendarel.bussiness.videoad;

import android.os.Parcelable;
import android.view.View;

import com.zendarel.MiguAdListener;

public interface VideoAdDataRef extends Parcelable {

    String getIconUrl();

    String getImageUrl();

    String getVideoDescription();

    void setAdListener(MiguAdListener listener);

    void registerView(View view);

    void handleClick();

    void reportExposure();

    void release();

    void reportEvent(String eventName, String label);

    void unregisterView(View view);

    String getVideoUrl();

    String getVideoTitle();
}
