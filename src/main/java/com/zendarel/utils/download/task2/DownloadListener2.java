/*
 * Adds the calls that attach a TaskCallback to a download task and then start it fresh or resume
 * it from a saved path.
 */
package com.zendarel.utils.download.task2;

import com.zendarel.utils.download.callback.TaskCallback;

/**
 * 给下载队列的任务回调的接口
 */
public interface DownloadListener2 extends DownloadItem {

    void setListener(TaskCallback callback);

    void start(String url, byte[] postBody, String tmpPath, boolean dirRename);

    void resume(String url, String resumePath, String tempPath, boolean dirRename, String originName);
}
