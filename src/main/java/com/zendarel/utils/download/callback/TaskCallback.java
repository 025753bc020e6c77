package com.zendarel.utils.download.callback;

import com.zendarel.utils.download.task2.DownloadListener2;

/**
 * 下载任务回调接口
 */
public interface TaskCallback {

    /**
     * 状态改变
     */
    void onStatusChanged(int status, String msg, DownloadListener2 listener);

    /**
     * 标题改变
     */
    void onNameChanged(String name, DownloadListener2 listener);

    /**
     * 下载进行中
     */
    void onProgress(long length, int percent, DownloadListener2 listener);

    /**
     * 下载完成
     */
    void onFinished(long taskId, String filePath, String title, String fileName, DownloadListener2 listener);
}
