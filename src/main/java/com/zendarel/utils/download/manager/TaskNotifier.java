/*
 * Handles a finished download task. It passes the task to DownloadNotifier, broadcasts an install
 * start, installs the file through DownloadController for type 1 tasks, and broadcasts an install
 * complete. Both broadcasts are limited to this app's package and reach DownloadController's
 * receiver as install events.
 */
package com.zendarel.utils.download.manager;

import android.content.Context;
import android.content.Intent;

import com.zendarel.utils.download.app.InstallActions;
import com.zendarel.utils.download.notification.DownloadNotifier;
import com.zendarel.utils.download.task.DownloadTask;

public class TaskNotifier {

    private DownloadNotifier store;
    private Context context = null;

    public TaskNotifier(Context context) {
        this.context = context;
        store = new DownloadNotifier(this.context);
    }

    private void reportInstallResult(DownloadTask task, int status) {
        sendInstallComplete(task, status);
    }

    private void discardTaskFile(DownloadTask task) {
        store.onTaskCompleted(task);
    }

    /**
     * Only type 1 starts the installer, using the application context for both the controller and
     * the install intent.
     */
    private int installApkIfNeeded(DownloadTask task) {
        String apkPath = task.getFilePath();
        if (task.getType() == 1) {
            DownloadController.getInstance(context.getApplicationContext()).installApk(context.getApplicationContext(), apkPath);
        }
        return 0;
    }

    public void deleteTask(long id) {
        store.cancelTask(id);
    }

    public void sendInstallStart(DownloadTask task) {
        Intent intent = new Intent();
        intent.setAction(InstallActions.installStartAction);
        intent.putExtra("id", task.getId());
        intent.putExtra("type", task.getType());
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public void sendInstallComplete(DownloadTask task, int status) {
        Intent intent = new Intent();
        intent.setAction(InstallActions.installCompleteAction);
        intent.putExtra("install_result", status);
        intent.putExtra("install_type", task.getType());
        intent.putExtra("id", task.getId());
        intent.putExtra("file_path", task.getFilePath());
        intent.putExtra("url", task.getUrl());
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public void updateTask(DownloadTask task) {
        store.onTaskUpdated(task);
    }

    /**
     * Null tasks and tasks marked foreground are skipped without any broadcast.
     */
    public void handleTaskFinished(DownloadTask task) {
        if (task == null) {
            return;
        }
        if (task.isForeground()) {
            return;
        }
        long oldId = task.getId();
        int taskType = task.getType();

        // Hidden tasks and every type 1 task are cancelled by id; other visible tasks go to
        // onTaskCompleted.
        if (!task.isVisibility() || taskType == 1) {
            deleteTask(oldId);
        } else {
            discardTaskFile(task);
        }
        // The start broadcast is sent before installation so listeners see it ahead of the
        // installer activity launch.
        sendInstallStart(task);

        int installStatus = installApkIfNeeded(task);
        // installApkIfNeeded returns 0 in every case, so the complete broadcast always follows
        // with result 0.
        if (installStatus != -2) {
            reportInstallResult(task, installStatus);
        }
    }

}
