/*
 * Callback that receives a download's progress as a percentage.
 */
package com.zendarel.ad.install;

public interface DownloadProgressListener {

    public void onProgress(int download_percent);
}
