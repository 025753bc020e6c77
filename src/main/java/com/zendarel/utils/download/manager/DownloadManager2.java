/*
 * Wraps the task database and the download service. Reads query the database and close the helper
 * after each call. Start, pause, remove and resume are sent to DownloadService as intents carrying
 * an action code. One instance exists per process; creating it records the package name and, when
 * asked, tells the service to resume stored tasks.
 */
package com.zendarel.utils.download.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.zendarel.adutil.LogReporter;
import com.zendarel.utils.download.DownloadService;
import com.zendarel.utils.download.app.AppPackage;
import com.zendarel.utils.download.task.DownloadTask;
import com.zendarel.utils.download.task.TaskDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager2 {

    private static DownloadManager2 instance;
    private Context appContext;
    private TaskDatabase dbHelper;
    private SparseIntArray perTypeLimits;
    private int maxTasks;

    private DownloadManager2(Context context) {
        appContext = context.getApplicationContext();
        // Creating AppPackage here sets its static package name from this context.
        AppPackage.getInstance(context);
        dbHelper = new TaskDatabase(context);
    }

    public static DownloadManager2 getCachedInstance() {
        return instance;
    }

    /**
     * The resume flag only has an effect on the call that creates the instance; later calls return
     * the existing one unchanged.
     */
    public static DownloadManager2 getInstance(Context context, boolean resume) {
        if (instance == null) {
            instance = new DownloadManager2(context);
            if (resume && instance != null) {
                instance.resumeUnfinishedTasks();
            }
        }
        return instance;
    }

    /**
     * Returns 801812 when the parent directory of dirPath does not exist, otherwise the code from
     * getTaskStatus for the url.
     */
    public int checkAndGetStatus(String url, String dirPath) {
        boolean dirValid = isDirValid(0, dirPath);
        if (dirValid) {
            return getTaskStatus(url);
        } else {
            return 801812;
        }
    }

    public DownloadTask queryTask(String url) {
        DownloadTask task = dbHelper.getTaskByUrl(url);
        // The helper is closed after every lookup here and in the other read methods.
        dbHelper.close();
        return task;
    }

    public void pauseTask(long id) {
        Intent intent = new Intent(appContext, DownloadService.class);
        intent.putExtra("com.zendarel.download.action", 2);
        intent.putExtra("id", id);
        appContext.startService(intent);
    }

    /**
     * Each argument becomes an extra whose key often differs from the parameter name: title is
     * sent as url, displayName as title, foreground as visibility, promptInstall as foreground,
     * isFirstClick as range, needConfirm as cover and bypassCheck as delete_db.
     */
    public void startTask(String displayName, String title,
                          byte[] additionalHeaders, String filePath,
                          boolean foreground, boolean promptInstall,
                          int taskType, boolean isFirstClick,
                          boolean needConfirm, boolean bypassCheck) {

        Intent intent = new Intent(appContext, DownloadService.class);
        intent.putExtra("com.zendarel.download.action", 1);
        intent.putExtra("url", title);
        intent.putExtra("post_data", additionalHeaders);
        intent.putExtra("file_path", filePath);
        intent.putExtra("visibility", foreground);
        intent.putExtra("foreground", promptInstall);
        intent.putExtra("type", taskType);
        intent.putExtra("title", displayName);
        intent.putExtra("range", isFirstClick);
        intent.putExtra("cover", needConfirm);
        intent.putExtra("delete_db", bypassCheck);
        appContext.startService(intent);
    }

    /**
     * Checks only that the directory part of filePath exists. For example, "/a/b/c.apk" checks
     * "/a/b", while "c.apk" has no separator, gives an empty directory and is reported invalid.
     */
    public boolean isDirValid(int taskStatus, String filePath) {
        boolean valid = false;
        int end = filePath.lastIndexOf(File.separator);
        String dir = end >= 0 ? filePath.substring(0, end) : "";
        try {
            if (!TextUtils.isEmpty(dir)) {
                File dirFile = new File(dir);
                if (dirFile.exists()) {
                    valid = true;
                }
            }
        } catch (Exception e) {
            LogReporter.logCacheError(1, "DownloadManager " + e.getMessage(), null);
            e.printStackTrace();
        }
        return valid;
    }

    public int getMaxTasks() {
        // Falls back to 20 whenever no positive limit has been set.
        return (maxTasks > 0) ? maxTasks : 20;
    }

    public int getMaxTasksFor(int taskType) {
        if (perTypeLimits == null) {
            return 20;
        }
        // SparseIntArray returns 0 for a missing type, which also falls back to 20.
        int limit = perTypeLimits.get(taskType);
        return (limit > 0) ? limit : 20;
    }

    public DownloadTask findTask(String fsname) {
        DownloadTask task = dbHelper.getTaskByFsname(fsname);
        dbHelper.close();
        return task;
    }

    public void removeTask(long id) {
        Intent intent = new Intent(appContext, DownloadService.class);
        intent.putExtra("com.zendarel.download.action", 4);
        intent.putExtra("id", id);
        appContext.startService(intent);
    }

    /**
     * Maps stored status 2 to 901, status 4 or 5 to 902 and any other status to 904; returns 0
     * when no task has this url.
     */
    public int getTaskStatus(String url) {
        DownloadTask task = queryTask(url);
        if (task != null) {
            switch (task.getStatus()) {
                case 2:
                    return 901;
                case 4:
                case 5:
                    return 902;
                default:
                    return 904;
            }
        }
        return 0;
    }

    public ArrayList<DownloadTask> getAllTasks() {
        ArrayList<DownloadTask> tasks = dbHelper.getAllTasks();
        dbHelper.close();
        return tasks;
    }

    public DownloadTask getTaskById(long id) {
        DownloadTask task = dbHelper.getTaskById(id);
        dbHelper.close();
        return task;
    }

    public void resumeUnfinishedTasks() {
        List<DownloadTask> tasks = getAllTasks();
        // The resume action is sent only when the database holds at least one task, whatever its
        // status.
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        Intent intent = new Intent(appContext, DownloadService.class);
        intent.putExtra("com.zendarel.download.action", 1001);
        appContext.startService(intent);
    }

    public TaskDatabase getDbHelper() {
        // Returns the shared helper, which the read methods here close after each use.
        return dbHelper;
    }

}
