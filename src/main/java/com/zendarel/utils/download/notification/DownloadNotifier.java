/*
 * Keeps download notifications in step with task updates: onTaskUpdated sorts each task by status
 * into a map of visible tasks in status 0, 1 or 2 and a map of visible, unviewed tasks in status
 * 5, then redraws. Active tasks are merged into one progress notification under id 1003. It is
 * built from the single task or, when there are several, from the task with the largest id plus an
 * item count. Failed tasks produce a summary under the same id whose tap opens the settings
 * action. NotificationInfo gathers titles and byte totals, and showNotification turns it into a
 * progress or simple notification through NotificationFactory and posts it through
 * NotificationHelper.
 */
package com.zendarel.utils.download.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zendarel.adutil.ResourceUtils;
import com.zendarel.utils.download.app.AppPackage;
import com.zendarel.utils.download.manager.DownloadController;
import com.zendarel.utils.download.manager.DownloadManager2;
import com.zendarel.utils.download.task.DownloadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadNotifier {

    /**
     * Intent action for tapping the failure summary, built from the package name plus
     * ".settings.main".
     */
    private static String settingsAction = AppPackage.getPackageName() + ".settings.main";

    private Context context;
    private NotificationHelper notificationHelper;
    /**
     * Cleared and refilled on each showTaskGroup call, so it holds at most one entry, keyed 1003.
     */
    private HashMap<Long, NotificationInfo> activeNotifications;

    /**
     * Tasks keyed by id that passed isActive when last updated; entries are dropped when the task
     * fails, completes or is cancelled by id.
     */
    private HashMap<Long, DownloadTask> pendingTasks;

    /**
     * Failed tasks, rebuilt by loadWaitingTasks from the controller's full download list rather
     * than only from tasks passed in.
     */
    private HashMap<Long, DownloadTask> waitingTasks;

    private static final String TAG = "a";


    public DownloadNotifier(Context context) {
        this.context = context;
        notificationHelper = NotificationHelper.getInstance(context);
        activeNotifications = new HashMap<>();
        pendingTasks = new HashMap<>();
        waitingTasks = new HashMap<>();
    }


    /**
     * Stored tasks are re-checked with isActive here, so only those still active count; if none
     * are, showTaskGroup returns without touching the posted notification.
     */
    private void showPendingTasks() {
        if (pendingTasks.isEmpty()) {
            return;
        }

        ArrayList<DownloadTask> active = new ArrayList<>();
        for (DownloadTask item : pendingTasks.values()) {
            if (isActive(item)) {
                active.add(item);
            }
        }
        showTaskGroup(active);
    }

    /**
     * Statuses 0, 1 and 2 are the ones buildTaskInfo maps to its waiting, starting and downloading
     * texts.
     */
    private boolean isActive(DownloadTask task) {
        if (!task.isVisibility()) {
            return false;
        }

        int status = task.getStatus();
        return (status == 0 || status == 1 || status == 2);
    }

    private void showNotification(NotificationInfo currentInfo) {
        if (currentInfo == null) {
            return;
        }

        // Below API 14 nothing is posted at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }

        // Joins up to two titles and adds "..." when three or more were counted, e.g. titles A and
        // B with titleCount 3 give "A, B...".
        StringBuilder sb = new StringBuilder(currentInfo.titles[0]);
        if (currentInfo.titleCount > 1) {
            sb.append(", ");
            sb.append(currentInfo.titles[1]);
            if (currentInfo.titleCount > 2) {
                sb.append("...");
            }
        }

        // An ongoing entry with no known total replaces the status text from buildTaskInfo with
        // the waiting text.
        if (currentInfo.ongoing) {
            if (currentInfo.totalBytes <= 0) {
                currentInfo.text = "正在等待数据连接...";
            }
        }
        String title = sb.toString();

        Notification notification;
        if (currentInfo.ongoing) {
            notification = NotificationFactory.buildProgressNotification(context, currentInfo.iconRes, currentInfo.contentIntent, currentInfo.deleteIntent, title, currentInfo.text, currentInfo.doneBytes, currentInfo.totalBytes);
        } else {
            notification = NotificationFactory.buildSimpleNotification(context, currentInfo.iconRes, currentInfo.contentIntent, currentInfo.deleteIntent, title, currentInfo.text);
        }
        // NotificationHelper maps the TAG and id pair to the same platform id each time, so
        // repeated posts under 1003 replace one another.
        notificationHelper.notify(TAG, currentInfo.id, notification);
    }

    /**
     * With several tasks the newest one is shown with a count; with one, the task's own title is
     * used; a null info is stored and then skipped by showNotification.
     */
    private void showTaskGroup(List<DownloadTask> tasks) {
        if (tasks.isEmpty()) {
            return;
        }
        activeNotifications.clear();

        NotificationInfo notificationInfo;
        if (tasks.size() > 1) {
            notificationInfo = buildGroupInfo(tasks);
        } else {
            notificationInfo = buildTaskInfo(null, tasks.iterator().next());
        }
        activeNotifications.put(1003L, notificationInfo);
        for (NotificationInfo info : activeNotifications.values()) {
            showNotification(info);
        }
    }

    /**
     * With nothing pending the shared notification 1003 is cancelled first; failed tasks, if any,
     * then repost a summary under that same id.
     */
    private void refreshWaitingTasks() {
        if (pendingTasks.size() == 0) {
            cancelTask(1003L);
        }
        if (waitingTasks.isEmpty()) {
            return;
        }

        // Only entries that still pass isFailed at this moment are summarized.
        ArrayList<DownloadTask> failed = new ArrayList<>();
        for (DownloadTask item : waitingTasks.values()) {
            if (isFailed(item)) {
                failed.add(item);
            }
        }

        showSummary(failed);
    }

    private void showSummary(List<DownloadTask> tasks) {
        if (tasks.isEmpty()) {
            return;
        }
        showNotification(buildFailedInfo(tasks));
    }

    /**
     * Produces a non-ongoing summary with fixed text and a single fixed title, so showNotification
     * takes the simple path; the tap opens settingsAction with single-top, clear-top and new-task
     * flags.
     */
    private NotificationInfo buildFailedInfo(List<DownloadTask> tasks) {
        if (tasks == null || tasks.size() < 1) {
            return null;
        }

        long ids[] = new long[tasks.size()];
        for (int i = 0; i < tasks.size(); i++) {
            ids[i] = tasks.get(i).getId();
            tasks.get(i).getStatus();
        }

        int iconRes = getIconResId();

        Intent intent = new Intent(settingsAction);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        NotificationInfo info = new NotificationInfo();
        info.id = 1003L;
        info.iconRes = iconRes;
        info.text = "请检查网络连接后重试";
        info.contentIntent = intent;
        info.deleteIntent = null;
        info.ongoing = false;

        // A zero total means addProgress records only the title and no bytes.
        info.addProgress("下载失败", 0L, 0L);

        return info;
    }

    /**
     * Reads every task known to DownloadController, so failed tasks never passed to onTaskUpdated
     * are included too.
     */
    private void loadWaitingTasks() {
        if (waitingTasks != null) {
            waitingTasks.clear();
        }

        ArrayList<DownloadTask> downList = DownloadController.getInstance(context).getDownloadList();
        if (downList != null && downList.size() > 0) {
            for (DownloadTask task : downList) {
                if (isFailed(task)) {
                    waitingTasks.put(task.getId(), task);
                }
            }
        }
    }

    /**
     * Falls back to the platform download icon when the named drawable lookup returns 0.
     */
    private int getIconResId() {
        int resId = ResourceUtils.getResourceId(context, "drawable", "miguadicon");
        if (resId == 0) {
            resId = android.R.drawable.stat_sys_download;
        }
        return resId;
    }

    /**
     * With three tasks the title becomes "正在下载, 共3项"; showTaskGroup only calls this with more than
     * one task, so the single-task branch is not reached from there.
     */
    private NotificationInfo buildGroupInfo(List<DownloadTask> tasks) {
        if (tasks == null || tasks.size() < 1) {
            return null;
        }

        DownloadTask item = findLatestTask(tasks);
        if (item != null) {
            String actionTitle = "正在下载";
            if (tasks.size() == 1) {
                actionTitle = actionTitle + item.getTitle();
            } else {
                actionTitle = actionTitle + ", " + ("共" + tasks.size() + "项");
            }

            return buildTaskInfo(actionTitle, item);
        } else {
            return null;
        }
    }

    /**
     * A non-null name replaces the task title; returns null for invisible tasks and for inactive
     * ones whose status is not 4.
     */
    private NotificationInfo buildTaskInfo(String name, DownloadTask task) {

        if (!task.isVisibility()) {
            return null;
        }

        int iconRes = getIconResId();
        int status = task.getStatus();

        if (name == null) {
            name = task.getTitle();
        }


        String progressText = null;
        boolean ongoing = false;

        boolean active = isActive(task);
        // An empty Intent is the tap target for task notifications.
        Intent intent = new Intent();
        if (active) {
            ongoing = true;
            if (status == 2) {
                progressText = "正在下载...";
            } else if (status == 1) {
                progressText = "正在开始下载...";
            } else if (status == 0) {
                progressText = "正在等待数据连接...";
            }
        } else {
            // only completed tasks get a non-ongoing notification
            if (status == 4) {
                ongoing = false;
            } else {
                return null;
            }
        }
        // The id is always 1003, so single-task, group and failure notifications share one slot.
        NotificationInfo info = new NotificationInfo();
        info.id = 1003L;
        info.iconRes = iconRes;
        info.text = progressText;
        info.contentIntent = intent;
        info.deleteIntent = null;
        info.ongoing = ongoing;
        // Bytes come from this one task only, so a group notification's bar shows the newest
        // task's progress.
        info.addProgress(name, task.getCurrentLength(), task.getTotalLength());
        return info;
    }

    /**
     * Picks the task with the largest id, e.g. ids 7, 12, 9 give 12; since maxId starts at 0,
     * tasks with ids of 0 or below are never chosen, and null is returned if all are.
     */
    private DownloadTask findLatestTask(List<DownloadTask> tasks) {
        if (tasks == null || tasks.size() == 0) {
            return null;
        }
        DownloadTask currentTask = null;
        long maxId = 0, current = 0;
        for (DownloadTask task : tasks) {
            current = task.getId();
            if (current > maxId) {
                maxId = current;
                currentTask = task;
            }
        }
        return currentTask;
    }

    // failed and not yet viewed by the user
    private boolean isFailed(DownloadTask task) {
        if (!task.isVisibility()) {
            return false;
        }
        int status = task.getStatus();
        // Status 5 counts only while the task is not marked viewed.
        return (!task.isView() && (status == 5));
    }

    /**
     * The three fixed ids go straight to NotificationHelper.cancel; any other id is a task id,
     * removed from the maps before both groups are redrawn, which cancels 1003 when nothing is
     * pending.
     */
    public void cancelTask(long id) {
        if (id != 1003L
                && id != 1001L
                && id != 1002L) {

            DownloadTask task = DownloadManager2.getCachedInstance().getTaskById(id);
            pendingTasks.remove(id);
            // The cached task decides whether the waiting entry is removed: only while it still
            // passes isFailed.
            if (task != null && isFailed(task)) {
                waitingTasks.remove(id);
            }
            showPendingTasks();
            refreshWaitingTasks();
        } else {
            notificationHelper.cancel(TAG, id);
        }

    }


    /**
     * Active tasks are stored and redrawn; failed ones reload the failed list and leave the
     * pending map; completed ones leave it. Other invisible tasks are cancelled by id, and other
     * visible ones trigger a redraw.
     */
    public synchronized void onTaskUpdated(DownloadTask task) {
        if (task == null) {
            return;
        }

        if (isActive(task)) {
            pendingTasks.put(task.getId(), task);
            showPendingTasks();
        } else {
            if (isFailed(task)) {
                loadWaitingTasks();
                pendingTasks.remove(task.getId());
                showPendingTasks();
            } else if (isCompleted(task)) {
                pendingTasks.remove(task.getId());
                // Returning here skips refreshWaitingTasks, so no failure summary is reposted when
                // the last pending task completes.
                if (pendingTasks.size() == 0) {
                    cancelTask(1003L);
                    return;
                }
                showPendingTasks();
            } else {
                if (!task.isVisibility()) {
                    cancelTask(task.getId());
                } else {
                    showPendingTasks();
                    showNotification(buildTaskInfo(null, task));
                }
                return;
            }
            refreshWaitingTasks();
        }
    }

    /**
     * Sets percent to 100 and redraws both groups, then posts this task's own info last, so under
     * the shared id it wins.
     */
    public synchronized void onTaskCompleted(DownloadTask task) {
        task.setPercent(100);
        showPendingTasks();
        refreshWaitingTasks();
        showNotification(buildTaskInfo(null, task));

    }

    /**
     * Completed means visible with status 4.
     */
    public boolean isCompleted(DownloadTask task) {
        if (!task.isVisibility()) {
            return false;
        }
        int status = task.getStatus();
        return (status == 4);
    }

    /**
     * Byte totals add up across addProgress calls; titleCount counts every call except a second
     * title equal to the first.
     */
    private static class NotificationInfo {

        long id;

        int iconRes;

        String text;
        Intent contentIntent;
        Intent deleteIntent;
        boolean ongoing;
        long doneBytes = 0L;
        long totalBytes = 0L;
        int titleCount = 0;
        String[] titles = new String[2];

        /**
         * Titles "a", "A", "b" leave titles [a, b] and titleCount 2: the case-insensitive repeat
         * returns early uncounted, and calls after two titles only raise the count.
         */
        void addProgress(String title, long currentBytes, long totalBytes) {
            if (totalBytes > 0L) {
                this.totalBytes += totalBytes;
                this.doneBytes += currentBytes;
            }

            if (titleCount < 2) {
                if (titleCount > 0 && titles[0].equalsIgnoreCase(title)) {
                    return;
                }
                titles[titleCount] = title;
            }
            titleCount++;
        }
    }
}
