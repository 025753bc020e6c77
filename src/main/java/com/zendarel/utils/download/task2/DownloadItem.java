/*
 * Task handle for a download: cancel it, and read its numeric type and task id.
 */
package com.zendarel.utils.download.task2;

public interface DownloadItem {
    void cancel();

    int getType();

    long getTaskId();
}
