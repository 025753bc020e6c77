/*
 * Announces download state changes by sending an Intent broadcast through the held Context, with
 * one method per state, each using its own action string under com.zendarel.download. Each
 * task-based method copies fields from a DownloadTask into extras at call time, so receivers get a
 * snapshot rather than a live task. Extras share key names across actions, which lets one receiver
 * parse several states. They keep the Java types of the getters: id is a long, status and type are
 * ints, and visibility is a boolean.
 */
package com.zendarel.utils.download.task;

import android.content.Context;
import android.content.Intent;

public class DownloadBroadcaster {

    /**
     * Used only to send broadcasts; no receiver is registered here.
     */
    private Context context;

    public DownloadBroadcaster(Context context) {

        this.context = context;
    }

    /**
     * 发送等待下载广播
     */
    public void sendWaitingBroadcast(DownloadTask task) {

        Intent it = new Intent();
        it.setAction("com.zendarel.download.waiting");

        // The extras id, url, type, status, file_path and visibility recur under the same keys in
        // the pending, started, error, running and finished broadcasts.
        it.putExtra("id", task.getId());
        it.putExtra("url", task.getUrl());
        it.putExtra("type", task.getType());
        it.putExtra("status", task.getStatus());
        it.putExtra("file_path", task.getFilePath());
        it.putExtra("visibility", task.isVisibility());

        this.context.sendBroadcast(it);

    }

    /**
     * 发送全部停止下载广播
     */
    public void sendAllStoppedBroadcast() {

        Intent it = new Intent();
        // Carries no extras, since it refers to no single task.
        it.setAction("com.zendarel.download.allstopped");

        this.context.sendBroadcast(it);
    }

    /**
     * 发送停止下载广播
     */
    public void sendStoppedBroadcast(int status, long id) {

        Intent it = new Intent();
        it.setAction("com.zendarel.download.stopped");

        // Only the id is attached as an extra, so a receiver must look up any other detail by id.
        it.putExtra("id", id);

        this.context.sendBroadcast(it);
    }

    /**
     * 发送等待下载广播
     */
    public void sendPendingBroadcast(DownloadTask task) {

        Intent it = new Intent();
        it.setAction("com.zendarel.download.pendding");

        it.putExtra("id", task.getId());
        it.putExtra("url", task.getUrl());
        it.putExtra("type", task.getType());
        it.putExtra("status", task.getStatus());
        it.putExtra("file_path", task.getFilePath());
        it.putExtra("visibility", task.isVisibility());
        this.context.sendBroadcast(it);

    }

    /**
     * 发送下载错误广播
     */
    public void sendErrorBroadcast(DownloadTask task) {

        Intent it = new Intent();
        it.setAction("com.zendarel.download.error");
        it.putExtra("id", task.getId());
        it.putExtra("url", task.getUrl());
        it.putExtra("type", task.getType());
        it.putExtra("status", task.getStatus());
        // Beyond the shared extras, errors add error_code, both lengths and the range flag; range
        // is read directly from the package-visible field.
        it.putExtra("error_code", task.getErrorCode());
        it.putExtra("file_path", task.getFilePath());
        it.putExtra("total_length", task.getTotalLength());
        it.putExtra("current_length", task.getCurrentLength());
        it.putExtra("visibility", task.isVisibility());
        it.putExtra("range", task.range);


        this.context.sendBroadcast(it);
    }

    /**
     * 发送正在下载广播
     */
    public void sendRunningBroadcast(DownloadTask task) {

        Intent it = new Intent();
        it.setAction("com.zendarel.download.running");

        it.putExtra("id", task.getId());
        it.putExtra("url", task.getUrl());
        it.putExtra("type", task.getType());
        it.putExtra("status", task.getStatus());
        // Percent is whatever was last set on the task, because DownloadTask does not derive it
        // from the lengths; total_length and current_length are also sent so receivers can compute
        // it themselves.
        it.putExtra("download_percent", task.getPercent());
        it.putExtra("total_length", task.getTotalLength());
        it.putExtra("current_length", task.getCurrentLength());
        it.putExtra("file_path", task.getFilePath());
        it.putExtra("visibility", task.isVisibility());
        this.context.sendBroadcast(it);
    }

    /**
     * 发送下载完成广播
     */
    public void sendFinishedBroadcast(DownloadTask task) {

        Intent it = new Intent();
        it.setAction("com.zendarel.download.finished");
        it.putExtra("id", task.getId());
        it.putExtra("url", task.getUrl());
        it.putExtra("type", task.getType());
        // additional_info is sent only with the finished action.
        it.putExtra("additional_info", task.getAdditionalInfo());
        it.putExtra("status", task.getStatus());
        it.putExtra("file_path", task.getFilePath());
        it.putExtra("visibility", task.isVisibility());
        this.context.sendBroadcast(it);
    }

    /**
     * 发送下载开始广播
     */
    public void sendStartedBroadcast(DownloadTask task) {

        Intent it = new Intent();
        it.setAction("com.zendarel.download.started");
        it.putExtra("id", task.getId());
        it.putExtra("url", task.getUrl());
        it.putExtra("file_path", task.getFilePath());
        it.putExtra("status", task.getStatus());
        it.putExtra("type", task.getType());
        it.putExtra("visibility", task.isVisibility());
        this.context.sendBroadcast(it);
    }
}
