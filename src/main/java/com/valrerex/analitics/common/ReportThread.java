/*
 * A polling thread that counts count down once per second while isShutdown is true. When the count
 * reaches zero, it sends local data and uploads custom data.
 */
package com.valrerex.analitics.common;

import app.sdk.session.AppContext;
import analytics.buffer.FileLogger;
import analytics.buffer.UploadManager;

/**
 * 倒计时结束时上传本地数据的线程
 */
public class ReportThread extends Thread{

    /**
     * count is volatile so other threads can reset the countdown. Starting at 10, the upload runs
     * after ten one-second sleeps, and then count drops to -1.
     */
    public volatile int count = 10;
    public volatile boolean isShutdown = true;

    @Override
    public void run() {
        while (true){
            try {
                if(isShutdown && count >= 0){
                    // Failure in sendLocalDataToServer is only printed, so uploadCusData still
                    // runs.
                    if(count == 0){
                        try {
                            DataUploader.getInstance().sendLocalDataToServer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        UploadManager.getInstance(AppContext.getContext()).uploadCusData(true, false);
                    }
                    Thread.sleep(1000);
                    FileLogger.logInfo("=========>>"+count);
                    count--;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
