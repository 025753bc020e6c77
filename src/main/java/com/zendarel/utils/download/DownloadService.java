/*
 * Runs downloads in a started Android service that funnels every task state change through one
 * background handler thread. Start intents and worker callbacks become messages; ServiceHandler
 * dispatches them to methods that move tasks between a pending map and a running map, persist
 * status to the task database, refresh notifications and send broadcasts. A task starts only when
 * the total and per-type running limits from the download manager allow it, and a finish or
 * failure frees a slot and retries the pending tasks. After each dispatched message the service
 * stops itself once no counted messages remain and both maps are empty.
 */
package com.zendarel.utils.download;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.utils.download.manager.DownloadManager2;
import com.zendarel.utils.download.manager.TaskNotifier;
import com.zendarel.utils.download.task.DownloadBroadcaster;
import com.zendarel.utils.download.task.DownloadTask;
import com.zendarel.utils.download.task.TaskDatabase;
import com.zendarel.utils.download.callback.TaskCallback;
import com.zendarel.utils.download.http.HttpDownloadWorker;
import com.zendarel.utils.download.task2.DownloadListener2;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadService extends Service implements TaskCallback {
    static final String TAG = DownloadService.class.getSimpleName();

    private ServiceHandler handler;
    private HandlerThread handlerThread;

    private TaskDatabase taskStore;
    private DownloadManager2 engine;
    private DownloadBroadcaster eventReporter;
    private TaskNotifier notifier;

    /**
     * Tasks waiting for a free slot, keyed by task id; a task is never put here while it is in
     * runningTasks.
     */
    private HashMap<Long, DownloadTask> pendingTasks;
    /**
     * Tasks with a live worker, keyed by task id; its size is the running count that canStart
     * checks against the limits.
     */
    private HashMap<Long, ActiveTask> runningTasks;

    private void startPendingTasks() {
        // Iterates a copy because startTask removes started tasks from pendingTasks. HashMap order
        // is unspecified, and the loop stops at the first task that cannot start, so later pending
        // tasks are not tried in that pass.
        for (DownloadTask pendingTask : new ArrayList<>(pendingTasks.values())) {
            if (!canStart(pendingTask))
                break;
            startTask(pendingTask);
        }
    }

    /**
     * Admits a task only if the total running count is below the global limit and the running
     * count of its type is below that type's limit.
     */
    private boolean canStart(DownloadTask task) {
        int maxRunning = engine.getMaxTasks();
        int maxRunningOfType = engine.getMaxTasksFor(task.getType());
        int currentRunning = runningTasks.size();

        if(currentRunning >= maxRunning)
            return false;

        // Shortcut: if the type limit exceeds the total running count, the type's own count (at
        // most the total) must be below it too. Example: global 3, type 2, running 1 gives true
        // without counting.
        if(maxRunningOfType > currentRunning)
            return true;

        int currentRunningOfType = 0;
        for (ActiveTask activeTask : runningTasks.values()) {
            if(activeTask.task.getType() == task.getType())
                currentRunningOfType++;
        }

        return maxRunningOfType > currentRunningOfType;
    }

    /**
     * Runs after every dispatched message and on a null start intent, so the service lives exactly
     * as long as there is queued or active work.
     */
    private void stopIfIdle() {
        if (handler.hasPending()) {
            return;
        }
        if (runningTasks.isEmpty() && pendingTasks.isEmpty()) {
            // The database is closed only on this idle path.
            stopSelf();
            if (taskStore != null) {
                taskStore.close();
            }
        }
    }

    /**
     * Cancels every worker and empties both maps, then marks each stored task that is neither
     * finished nor failed with status 4; no broadcast or notification is sent here.
     */
    private void pauseAll() {
        for (ActiveTask activeTask : runningTasks.values()) {
            activeTask.worker.cancel();
        }
        runningTasks.clear();
        pendingTasks.clear();
        List<DownloadTask> tasks = taskStore.getAllTasks();
        if (tasks != null && tasks.size() > 0) {
            for (DownloadTask task : tasks) {
                if (task == null) {
                    continue;
                }
                int state = task.getStatus();
                // finished (3) and failed (5) tasks keep their state
                if (state != 5 && state != 3) {
                    task.setStatus(4);
                    taskStore.updateTask(task);
                }
            }
        }
    }

    /**
     * Handles a worker failure only for a task still in runningTasks, so a failure reported after
     * cancel or removal is ignored.
     */
    private void onTaskFailed(int errCode, String message, long taskId) {
        ActiveTask activeTask = runningTasks.get(taskId);
        if (activeTask != null) {
            DownloadTask downloadTask = activeTask.task;

            downloadTask.setRetryCnt(downloadTask.getRetryCnt() - 1);
            downloadTask.setStatus(5);
            downloadTask.setErrorCode(errCode);

            // A range task keeps its record and partial file so a later start can resume; a
            // non-range task loses both because it cannot resume.
            if (downloadTask.isRange()) {
                taskStore.updateTask(downloadTask);
            } else {
                taskStore.deleteTaskById(taskId);
                deleteLocalFile(downloadTask.getFilePath());
            }

            if (downloadTask.isVisibility()) {
                notifier.updateTask(downloadTask);
            }
            eventReporter.sendErrorBroadcast(downloadTask);
            runningTasks.remove(taskId);

            // The failed task has just left runningTasks, so its slot can go to a waiting task.
            startPendingTasks();
        }

    }

    /**
     * Stops the task wherever it is and then restarts it from scratch: the stored record is reset
     * to zero lengths, no etag and a retry count of 3, the local file is deleted, and startTask
     * runs or queues it again.
     */
    private void cancelTask(long id) {
        ActiveTask activeTask = runningTasks.get(id);
        if(activeTask != null) {
            activeTask.worker.cancel();
            runningTasks.remove(id);
        } else {
            pendingTasks.remove(id);
        }
        // Reads the stored record rather than the in-memory one, so the restart works even for a
        // task that was in neither map, as long as the database has it.
        DownloadTask task = taskStore.getTaskById(id);
        if (task == null) {
            return;
        }
        task.setErrorCode(0);
        task.setEtag(null);
        task.setCurrentLength(0L);
        task.setTotalLength(0L);
        task.setRetryCnt(3);
        deleteLocalFile(task.getFilePath());
        startTask(task);
    }

    /**
     * Progress is pushed to the notification and a running broadcast but is not written to the
     * database; only later updateTask calls persist the current length.
     */
    private void updateTaskProgress(long progress, int percent, long id) {
        ActiveTask activeTask = runningTasks.get(id);
        if (activeTask != null) {
            DownloadTask downloadTask = activeTask.task;
            downloadTask.setStatus(2);
            downloadTask.setCurrentLength(progress);
            downloadTask.setPercent(percent);
            if (downloadTask.isVisibility()) {
                notifier.updateTask(downloadTask);
            }
            eventReporter.sendRunningBroadcast(downloadTask);
        }
    }

    /**
     * Records what the worker learned about the download (size, MIME type, final path, etag) and
     * persists it, so a later resume can send the etag.
     */
    private void onTaskResolved(long length, String type, String filePath, String etag, long taskId) {
        ActiveTask activeTask = runningTasks.get(taskId);
        if (activeTask != null) {
            DownloadTask downloadTask = activeTask.task;
            downloadTask.setStatus(2);
            downloadTask.setTotalLength(length);
            downloadTask.setMimeType(type);
            downloadTask.setFilePath(filePath);
            downloadTask.setEtag(etag);
            taskStore.updateTask(downloadTask);
            if (downloadTask.isVisibility()) {
                notifier.updateTask(downloadTask);
            }
            eventReporter.sendStartedBroadcast(downloadTask);
        }
    }

    /**
     * Translates a start intent into a handler message: action 1 builds a new task from the
     * extras, actions 2 and 4 both reach cancelTask, and action 1001 reaches pauseAll. Unknown
     * actions are dropped. A missing id defaults to -1.
     */
    private void handleIntent(Intent intent) {
        int action = intent.getIntExtra("com.zendarel.download.action", 0);
        long taskId = intent.getLongExtra("id", -1L);
        ServiceHandler handler = this.handler;
        Message m;
        switch (action) {
            case 1:
                DownloadTask downloadTask = new DownloadTask();
                String url = intent.getStringExtra("url");
                String filePath = intent.getStringExtra("file_path");
                // Defaults when an extra is absent: visible, range enabled, not overwriting,
                // record deleted when finished, not foreground, 3 retries.
                boolean visibility = intent.getBooleanExtra("visibility", true);
                int type = intent.getIntExtra("type", 0);
                boolean range = intent.getBooleanExtra("range", true);
                String title = intent.getStringExtra("title");
                boolean coverage = intent.getBooleanExtra("cover", false);
                boolean isDeleteWhenFinished = intent.getBooleanExtra("delete_db", true);
                boolean isForeground = intent.getBooleanExtra("foreground", false);
                int retryCnt = intent.getIntExtra("retry_cnt", 3);
                String additionalInfo = intent.getStringExtra("additional_info");
                byte[] postData = intent.getByteArrayExtra("post_data");
                downloadTask.setUrl(url);
                downloadTask.setVisibility(visibility);
                downloadTask.setSpecifiedPath(filePath);
                downloadTask.setType(type);
                downloadTask.setRange(range);
                downloadTask.setTitle(title);
                downloadTask.setCover(coverage);
                downloadTask.setDeleteDb(isDeleteWhenFinished);
                downloadTask.setForeground(isForeground);
                downloadTask.setRetryCnt(retryCnt);
                downloadTask.setAdditionalInfo(additionalInfo);
                downloadTask.setPostData(postData);
                downloadTask.setFsname(parseFileName(url));
                m = handler.obtainMessage(11, downloadTask);
                break;
            case 2:
                m = handler.obtainMessage(16, Long.valueOf(taskId));
                break;
            case 4:
                m = handler.obtainMessage(15, Long.valueOf(taskId));
                break;
            case 1001:
                m = handler.obtainMessage(22, Long.valueOf(taskId));
                break;
            default:
                return;
        }
        // Sent through enqueue rather than sendMessage so the pending counter that stopIfIdle
        // reads includes this message.
        handler.enqueue(m);
    }

    /**
     * Validates the task, inserts it into the database to obtain its id, then runs or queues it
     * through startTask; each rejection sends an error broadcast with status 5 instead of
     * starting.
     */
    private void addTask(DownloadTask downloadTask) {
        if (downloadTask == null || TextUtils.isEmpty(downloadTask.getUrl())) {
            downloadTask.setStatus(5);
            downloadTask.setErrorCode(801701);
            eventReporter.sendErrorBroadcast(downloadTask);
            return;
        }
        // A non-zero result from the manager's check becomes the task's error code.
        int error = engine.checkAndGetStatus(downloadTask.getUrl(), downloadTask.getSpecifiedPath());
        if(error != 0) {
            downloadTask.setStatus(5);
            downloadTask.setErrorCode(error);
            eventReporter.sendErrorBroadcast(downloadTask);
            return;
        }
        // A negative id means the insert failed, reported as error 905.
        long taskId = taskStore.insertTask(downloadTask);

        if (taskId < 0) {
            downloadTask.setStatus(5);
            downloadTask.setErrorCode(905);
            eventReporter.sendErrorBroadcast(downloadTask);
            return;
        }
        downloadTask.setId(taskId);
        startTask(downloadTask);
    }

    /**
     * Deletes the file at the path if one is set; the result of delete is not checked, so a
     * missing file is not an error.
     */
    private void deleteLocalFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File f = new File(path);
            f.delete();
        }
    }

    /**
     * Marks the task finished (status 3), persists and broadcasts it, frees its slot and starts
     * waiting tasks before changing file permissions.
     */
    private void onTaskCompleted(String filePath, long taskId) {
        ActiveTask activeTask = runningTasks.get(taskId);
        if (activeTask != null) {
            DownloadTask downloadTask = activeTask.task;
            downloadTask.setFilePath(filePath);
            downloadTask.setStatus(3);
            Logger.log("Ad_Android_SDK", "下载完成");

            taskStore.updateTask(downloadTask);
            if (downloadTask.isVisibility()) {
                notifier.updateTask(downloadTask);
            }
            eventReporter.sendFinishedBroadcast(downloadTask);
            runningTasks.remove(taskId);
            startPendingTasks();
            // open up read access on every path segment below the app's files dir
            String appPath = getFilesDir().getAbsolutePath();
            // Only files under the app's private files directory get their permissions changed.
            if (filePath.startsWith(appPath)) {
                String tempStr = filePath.substring(appPath.length());
                // For files dir /d and file /d/a/b/x.apk, tempStr is /a/b/x.apk and splits to "",
                // a, b, x.apk; the loop from index 1 runs chmod 755 on /d/a and /d/a/b, then 644
                // on /d/a/b/x.apk.
                String[] tempArray = tempStr.split(File.separator);

                try {
                    int arrayLength = tempArray.length;
                    String tempPath = "";

                    for (int i = 1; i < arrayLength; i++) {
                        tempPath = tempPath + File.separator + tempArray[i];
                        String mode = (i == arrayLength - 1) ? "644" : "755";
                        ProcessBuilder proce = new ProcessBuilder("chmod", mode, appPath + tempPath);
                        // The chmod processes are started but not waited on, so their exit status
                        // is never checked.
                        proce.start();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogReporter.logCacheError(1, TAG + e.getMessage(), null);
                }
            }
            notifier.handleTaskFinished(downloadTask);
        }
    }

    /**
     * Takes the file name from the URL's fsname query parameter; this is null when the parameter
     * is absent, and any parse exception yields an empty string.
     */
    private String parseFileName(String url) {
        String fileName = "";
        String parserKey = "fsname";
        try {
            Uri uri = Uri.parse(url);
            fileName = uri.getQueryParameter(parserKey);
        } catch (Exception e) {
            return "";
        }
        return fileName;
    }

    /**
     * Used on destroy: cancels every running worker and marks its task status 4, keeping range
     * tasks in the database and deleting non-range records and files. Pending tasks are dropped
     * from memory without any database change.
     */
    private void releaseAll() {
        if (runningTasks.size() <= 0) {
            return;
        }

        for (ActiveTask task : runningTasks.values()) {
            task.worker.cancel();
            DownloadTask downloadTask = task.task;
            downloadTask.setStatus(4);
            if (downloadTask.isRange()) {
                taskStore.updateTask(downloadTask);
            } else {
                taskStore.deleteTaskById(downloadTask.getId());
                deleteLocalFile(downloadTask.getFilePath());
            }
        }
        runningTasks.clear();
        pendingTasks.clear();
        eventReporter.sendAllStoppedBroadcast();
    }

    /**
     * Cancels the task if running, stores status 4, and removes it from both maps. No waiting task
     * is started here.
     */
    private void removeTask(long taskId) {
        ActiveTask at = runningTasks.get(taskId);
        if(at != null)
            at.worker.cancel();

        DownloadTask task = taskStore.getTaskById(taskId);
        if (task != null) {
            task.setStatus(4);
            taskStore.updateTask(task);
        }
        runningTasks.remove(taskId);
        pendingTasks.remove(taskId);
        eventReporter.sendStoppedBroadcast(4, taskId);

    }

    /**
     * Either starts a worker for the task or queues it. A task already running is rejected with
     * error 801704 rather than started twice.
     */
    private void startTask(DownloadTask task) {
        if (runningTasks.get(task.getId()) != null) {
            task.setStatus(5);
            task.setErrorCode(801704);
            eventReporter.sendErrorBroadcast(task);
            return;
        }

        boolean isExists = pendingTasks.get(task.getId()) != null;

        // When a slot is free, a task without post data resumes from its stored path and etag; a
        // task with post data is started with that body.
        if (canStart(task)) {
            DownloadListener2 worker = new HttpDownloadWorker(task.getId(), task.getType(), this);
            worker.setListener(this);
            if (task.getPostData() == null)
                worker.resume(task.getUrl(), task.getFilePath(), task.getSpecifiedPath(), task.isCover(), task.getEtag());
            else
                worker.start(task.getUrl(), task.getPostData(), task.getSpecifiedPath(), task.isCover());

            ActiveTask at = new ActiveTask();
            at.task = task;
            at.worker = worker;
            task.setStatus(1);
            // Entering runningTasks here is what later callbacks look up by id; callbacks for ids
            // absent from the map are ignored.
            runningTasks.put(task.getId(), at);
            taskStore.updateTask(task);
            if (isExists) {
                pendingTasks.remove(task.getId());
            }
            eventReporter.sendPendingBroadcast(task);
            if(task.isVisibility())
                notifier.updateTask(task);
        } else {
            // A task already waiting is left as is, so startPendingTasks can retry it without
            // repeating the waiting broadcast.
            if (isExists) {
                return;
            }
            task.setStatus(0);
            pendingTasks.put(task.getId(), task);
            taskStore.updateTask(task);
            eventReporter.sendWaitingBroadcast(task);
            if(task.isVisibility())
                notifier.updateTask(task);
        }
    }

    @Override
    public void onStatusChanged(int errorCode, String errorMessage, DownloadListener2 task) {
        if (handler == null || task == null) {
            return;
        }
        TaskFailure failure = new TaskFailure();
        failure.taskId = task.getTaskId();
        task.getType();
        failure.code = errorCode;
        failure.message = errorMessage;
        // Message 2 is routed to onTaskFailed.
        handler.enqueue(handler.obtainMessage(2, failure));
    }

    @Override
    public void onNameChanged(String fileName, DownloadListener2 task) {
        if (handler == null || task == null) {
            return;
        }
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.setId(task.getTaskId());
        downloadTask.setFilePath(fileName);
        handler.enqueue(handler.obtainMessage(3, downloadTask));
    }

    @Override
    public void onProgress(long progress, int percentage, DownloadListener2 task) {
        if (handler == null || task == null) {
            return;
        }
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.setId(task.getTaskId());
        downloadTask.setCurrentLength(progress);
        int type = task.getType();
        // The percentage travels in arg1 and the type in arg2; the handler reads only arg1.
        handler.enqueue(handler.obtainMessage(4, percentage, type, downloadTask));
    }

    @Override
    public void onFinished(long length, String type, String filePath, String etag, DownloadListener2 task) {
        if (handler == null || task == null) {
            return;
        }
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.setId(task.getTaskId());
        downloadTask.setTotalLength(length);
        downloadTask.setMimeType(type);
        downloadTask.setFilePath(filePath);
        downloadTask.setEtag(etag);
        handler.enqueue(handler.obtainMessage(1, downloadTask));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service works only through start intents; binding is refused.
        throw new UnsupportedOperationException("Cannot bind to Download Service");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notifier = new TaskNotifier(this);

        handlerThread = new HandlerThread("Download Handler Thread", 11);

        if(handlerThread != null) {
            handlerThread.start();
        }

        // The handler needs the looper of the thread just started, so the thread must be started
        // first.
        handler = new ServiceHandler(this, handlerThread.getLooper());

        // Reuses a cached manager if there is one; taskStore stays null if no manager can be
        // obtained.
        engine = DownloadManager2.getCachedInstance();
        if(engine == null)
            engine = DownloadManager2.getInstance(this, false);
        if(engine != null)
            taskStore = engine.getDbHelper();
        eventReporter = new DownloadBroadcaster(this);

        pendingTasks = new HashMap<>();
        runningTasks = new HashMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases workers before the handler shuts down and its queued messages are discarded.
        releaseAll();
        handler.shutdown();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent == null) {
            stopIfIdle();
            return;
        }
        handleIntent(intent);
    }

    /**
     * Pairs a task with the worker downloading it, so cancelling and callbacks can reach both by
     * id.
     */
    static class ActiveTask {
        DownloadTask task;
        DownloadListener2 worker;
    }

    /**
     * Carries a worker failure from the callback thread to the handler thread.
     */
    static class TaskFailure {
        long taskId;
        int code;
        String message;
    }

    /**
     * Holds the service weakly so queued messages do not keep it alive, and counts messages sent
     * through enqueue that have not yet been dispatched.
     */
    static class ServiceHandler extends Handler {
        WeakReference<DownloadService> serviceRef;
        private volatile boolean released = false;
        private int pendingCount = 0;

        public ServiceHandler(DownloadService service, Looper looper) {
            super(looper);
            serviceRef = new WeakReference<>(service);
        }

        /**
         * Synchronized because enqueue runs on caller threads while dispatchMessage decrements on
         * the handler thread.
         */
        private synchronized void adjustPending(boolean inc) {
            if(inc)
                pendingCount++;
            else
                pendingCount--;
        }

        private synchronized void resetPending() {
            pendingCount = 0;
        }

        public boolean hasPending() {
            return getPendingCount() > 0;
        }

        /**
         * After shutdown, enqueue returns false and sends nothing, so late callbacks are dropped.
         */
        public final boolean enqueue(Message m) {
            if(released)
                return false;
            boolean result = super.sendMessage(m);
            if(result)
                adjustPending(true);
            return result;
        }

        /**
         * Clears queued messages and the counter, then quits the looper so the handler thread can
         * end.
         */
        public void shutdown() {
            clearMessages();
            Looper looper = getLooper();
            if (looper != null)
                looper.quit();
            this.released = true;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The counter is decremented only after handling, so stopIfIdle sees only messages
            // still queued, not this one.
            super.dispatchMessage(msg);
            adjustPending(false);
            DownloadService service = serviceRef.get();
            if(service == null)
                return;
            service.stopIfIdle();
        }

        public void clearMessages() {
            // Passing null removes every callback and message for this handler, so the counter is
            // reset to match.
            super.removeCallbacksAndMessages(null);
            resetPending();
        }

        public synchronized int getPendingCount() {
            return pendingCount;
        }

        @Override
        public void handleMessage(Message msg) {
            DownloadService service = serviceRef.get();

            if(service == null)
                return;

            switch (msg.what) {
                case 22:
                    service.pauseAll();
                    break;

                case 15:
                // Codes 15 and 16 both restart the task through cancelTask.
                case 16:
                    service.cancelTask((Long) msg.obj);
                    break;
                // Code 17 is never produced by handleIntent in this class.
                case 17:
                    service.removeTask((Long) msg.obj);
                    break;

                case 11:
                    DownloadTask task = (DownloadTask) msg.obj;
                    service.addTask(task);
                    break;

                case 2:
                    TaskFailure taskFailure = (TaskFailure) msg.obj;
                    service.onTaskFailed(taskFailure.code, taskFailure.message, taskFailure.taskId);
                    break;

                case 1:
                    task = (DownloadTask) msg.obj;
                    if (task != null)
                        service.onTaskResolved(task.getTotalLength(), task.getMimeType(), task.getFilePath(), task.getEtag(), task.getId());
                    break;

                case 3:
                    task = (DownloadTask) msg.obj;
                    if (task != null)
                        service.onTaskCompleted(task.getFilePath(), task.getId());
                    break;

                case 4:
                    task = (DownloadTask) msg.obj;
                    if (task != null)
                        service.updateTaskProgress(task.getCurrentLength(), msg.arg1, task.getId());
                    break;
                default:
                    break;
            }
        }
    }
}
