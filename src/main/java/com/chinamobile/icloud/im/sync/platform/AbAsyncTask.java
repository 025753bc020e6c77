package com.chinamobile.icloud.im.sync.platform;

/**
 * 异步任务的回调：开始前与拿到结果后
 */
public interface AbAsyncTask {
    int getAction();

    void onPreAsyncTask(int action);

    void onAsyncTaskResult(int action, String result);
}
