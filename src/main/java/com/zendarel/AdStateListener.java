package com.zendarel;

/**
 * Advertisement callback
 */
public interface AdStateListener extends AdDataCallback {
    /**
     * Adds load, start and finish notices to AdDataCallback.
     */
    public void onLoaded();

    public void onStart();

    public void onFinished();
}
