package com.cmic.sso.sdk.utils;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.state.SdkGlobals;

/**
 * SDK 后台任务执行器
 */
public class AsyncRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Task task) {
        EXECUTOR.execute(task);
    }

    /**
     * 一次后台任务；任务中抛出的异常被记录到 SdkGlobals.exceptions
     */
    public abstract static class Task implements Runnable {
        protected final Context context;
        protected final Bundle args;

        public Task(Context context, Bundle args) {
            this.context = context;
            this.args = args;
        }

        protected abstract void runTask();

        @Override
        public final void run() {
            try {
                runTask();
            } catch (Throwable e) {
                SdkGlobals.exceptions.add(e);
                AuthLogger.error("AsyncRunner", "task failed: " + e, args);
            }
        }
    }
}
