/*
 * Download listener that logs each lifecycle event for one URL and estimates download speed.
 * onStart records the start time in whole seconds and arms a fresh baseline. The first onProgress
 * after that stores the downloaded byte count as the baseline, and each later onProgress divides
 * the bytes gained since the baseline by the elapsed seconds. getDlSpeed returns the most recent
 * estimate in KB per second.
 */
package com.ixvevik.player;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.download.listener.DownloadListener2;

import java.io.File;

public class MGDlListener implements DownloadListener2 {
    private static final String TAG = "MGDlListener";
    public String mAdUrl;
    /**
     * Keeps its last value, which is 0 before any estimate; onStart does not reset it.
     */
    private int mDlSpeed;
    private int mDlStartBytes;
    private long mDlStartSec;
    private boolean mbGetData;

    public MGDlListener(String adurl) {
        this.mAdUrl = adurl;
    }

    @Override
    public int getDlSpeed() {
        return this.mDlSpeed;
    }

    @Override
    public void onCancel() {
        MGLog.v(TAG, "cancel to download " + this.mAdUrl);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        MGLog.e(TAG, "onError " + this.mAdUrl + " status: " + errorCode + " details: " + errorMsg);
    }

    @Override
    public void onFinish(File file) {
        // Dereferences file, so a null file throws here.
        MGLog.v(TAG, "finish download for " + this.mAdUrl + " local path: " + file.getAbsolutePath());
    }

    @Override
    public void onPrepare() {
        MGLog.v(TAG, "prepared to download " + this.mAdUrl);
    }

    /**
     * Example: baseline 102400 bytes and, 5 s later, 614400 bytes gives (512000 / 1024) / 5 = 100
     * KB/s. Integer division truncates. Within the first second no estimate is made, which also
     * avoids dividing by zero.
     */
    @Override
    public void onProgress(int mDownloadedSize) {
        if (!this.mbGetData) {
            this.mDlStartBytes = mDownloadedSize;
            this.mbGetData = true;
        }
        long sec = System.currentTimeMillis() / 1000;
        if (sec - this.mDlStartSec > 0) {
            // KB per second since download start
            this.mDlSpeed = ((mDownloadedSize - this.mDlStartBytes) / 1024) / ((int) (sec - this.mDlStartSec));
        }
    }

    @Override
    public void onStart(String s, String s1, int mMediaTotalSize) {
        MGLog.v(TAG, "start to download for url " + this.mAdUrl + " len = " + mMediaTotalSize);
        this.mDlStartSec = System.currentTimeMillis() / 1000;
        // Clearing mbGetData makes the next progress value the new byte baseline.
        this.mbGetData = false;
    }

    @Override
    public void onStop(int progress) {
        MGLog.v(TAG, "stop to download " + this.mAdUrl + "current progress is" + progress);
    }

    @Override
    public void onWaiting() {
        MGLog.v(TAG, "download list is full, put " + this.mAdUrl + "to waiting list");
    }
}
