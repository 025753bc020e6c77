/*
 * Tracks app sessions and foreground or background changes from Activity lifecycle callbacks. The
 * constructor opens a session with a new id, records its start, and replays a session stored in
 * the "sessionTime" preferences when a previous process ended it without it being closed. Every
 * activity pause stores start, end and id, records a suspend session-end and triggers an upload. A
 * resume more than 30 seconds after the last pause closes the old session at the pause time and
 * opens a new one. Started and stopped callbacks count visible activities to detect background
 * transitions, ignoring configuration changes. State is shared through DeviceInfo static fields
 * and the SessionData singleton.
 */
package com.valrerex.analitics.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.valrerex.analitics.domain.BufferSessionData;
import com.valrerex.analitics.domain.ClientDate;
import com.valrerex.analitics.domain.SessionData;
import com.valrerex.analitics.domain.SessionEndBean;
import com.valrerex.analitics.domain.SessionStartBean;

import analytics.buffer.FileLogger;
import analytics.buffer.UploadManager;
import app.sdk.session.AppContext;
import app.sdk.session.SessionManager;

@TargetApi(14)
public class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private UploadManager sessionRecorder;
    private Context appContext;
    private SharedPreferences sharedPrefs;
    /**
     * Incremented on each start and decremented on each stop; 0 means no activity is currently
     * started.
     */
    private int activeActivityCount;
    /**
     * Set at each stop from isChangingConfigurations and cleared after the next start, so a
     * restart caused by, for example, rotation is not counted as a return from the background.
     */
    private boolean changingConfigs;
    /**
     * Stays 0 until the first pause after construction; onActivityResumed relies on that 0 to tell
     * that no pause has happened yet.
     */
    private long lastPauseTime;
    private long lastResumeTime;

    public SessionLifecycleCallbacks() {
        try {
            sessionRecorder = UploadManager.getInstance(AppContext.getContext());

            //2.获取 应用上下文
            appContext = AppContext.getContext();
            // 用于记录会话的开始与结束时间
            sharedPrefs = appContext.getSharedPreferences("sessionTime", Context.MODE_PRIVATE);
            FileLogger.logInfoAlt(appContext.getClass().getSimpleName() + "-->on create MySdkActivityLifecycleCallbacks");

            /*
            1.会话id 在创建时生成。
            2.两次resume间隔>30秒，则结束旧会话并产生新的会话，会话id不同。
            */

            /**
             * 初始化启动时的会话
             */
            try {
                FileLogger.logInfoAlt(SessionLifecycleCallbacks.class.getSimpleName() +"-->init");
                SessionData sessionData = SessionData.getInstance();
                // false marks the session as running; onActivityPaused sets it to true.
                sessionData.setEnabled(false);

                // Construction time is used as both the first resume time and the new session's
                // start.
                lastResumeTime = System.currentTimeMillis();
                DeviceInfo.currentSessionId = sessionRecorder.createUniqueId();

                sessionData.setStartTime(String.valueOf(lastResumeTime));

                if (sessionRecorder != null) {
                    SessionStartBean startBean = new SessionStartBean("startTs",String.valueOf(lastResumeTime));
                    sessionRecorder.recordEventBean(startBean);
                } else {
                    try {
                        throw new Exception("SDK's SessionTime maybe not inited!");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                FileLogger.logInfoAlt("session  init  --- "+SessionData.getInstance().toString());

                //存入本地 进程被结束时记录数据用
                long startTime = sharedPrefs.getLong("startTime", 0);
                long endTime = sharedPrefs.getLong("endTime", 0);
                String sessionId = sharedPrefs.getString("sessionId", "");
                long lastEndTime = sharedPrefs.getLong("lastEndTime", 0);

                // Replays a stored session whose end differs from lastEndTime. For example, paused
                // with endTime 5000 and then killed, the next launch sees lastEndTime 0 ≠ 5000 and
                // reports it. Writing 5000 into lastEndTime stops it being reported again.
                if (startTime!=0 && endTime !=0 && ( lastEndTime != endTime )){
                    BufferSessionData runTimeDuration = buildSessionDuration(appContext, startTime,endTime);
                    FileLogger.logInfoAlt("runTimeDuration come from killProcess  " + runTimeDuration.toString());
                    // Sessions shorter than 500 ms are not reported, but lastEndTime is still
                    // updated below so they are not retried.
                    if(Long.parseLong(runTimeDuration.getDuration())>=500){
                        sessionRecorder.recordAppEvent(runTimeDuration);

                        SessionEndBean sendBean = new SessionEndBean(runTimeDuration.getEndTime(),runTimeDuration.getDuration());
                        sendBean.put("sessionId",sessionId);
                        sessionRecorder.recordSessionEnd(sendBean);

                    }
                    sharedPrefs.edit().putLong("lastEndTime", endTime).commit();
                }
                // 创建会话时，立即进行上传
                sessionRecorder.checkAndUpload();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     *
     * @param context 传递上下文
     * @param starttime sessiondata.getstarttime
     * @param endtime 结束时间戳
     * @return 会话时长数据
     */
    private static BufferSessionData buildSessionDuration(Context context, long starttime, long endtime){
        // Duration is end minus start as a string; for example, 1000 and 61000 give "60000". An
        // exception leaves the remaining fields unset, and the object is still returned.
        BufferSessionData runTimeDuration = new BufferSessionData();
        try {
            runTimeDuration.setApppkg(context.getPackageName());
            runTimeDuration.setAppVersion(DeviceInfo.getAppVersionName(context));
            runTimeDuration.setStartTime(String.valueOf(starttime));
            runTimeDuration.setEndTime(String.valueOf(endtime));
            long timePassby = endtime - starttime;
            runTimeDuration.setDuration(String.valueOf(timePassby));
        }catch (Exception e) {
            e.printStackTrace();
        }
        return runTimeDuration;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        FileLogger.logInfoAlt(activity.getClass().getSimpleName() +"-->onActivityCreated");
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
        FileLogger.logInfoAlt(activity.getClass().getSimpleName() + "-->onActivityDestroyed");
    }

    /**
     * 每个Activity的onPause方法中，均会调用此方法,所以endTime以每次最新的为准
     */
    @Override
    public void onActivityPaused(Activity activity) {
        try {
            // 暂停心跳日志的上报
            FileLogger.logInfo("stop heartbeat for pause");
            SessionManager.getInstance().pauseHeartbeat();
            this.lastPauseTime = System.currentTimeMillis();
            // A missing or non-numeric start time throws here, and the catch below skips the whole
            // pause handling.
            long startTime = Long.parseLong(SessionData.getInstance().getStartTime());
            FileLogger.logInfoAlt(activity.getClass().getSimpleName() + "-->onActivityPaused");

            // The session is stored on every pause so that the next process start can report it if
            // this process is killed before a resume.
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putLong("startTime", startTime);
            editor.putLong("endTime", lastPauseTime);
            editor.putString("sessionId", DeviceInfo.currentSessionId);
            editor.commit();

            // 标记为暂停状态
            SessionData.getInstance().setEnabled(true);

            BufferSessionData bufferSessionData = buildSessionDuration(appContext, startTime,lastPauseTime);

            SessionEndBean sendBean = new SessionEndBean(bufferSessionData.getEndTime(),bufferSessionData.getDuration());
            sendBean.put("sessionId",DeviceInfo.currentSessionId);
            sendBean.setSessionSuspend(1);
            // When a previous pause in this same session set sdkStartTime, only the time since
            // that pause is reported. Example: pauses at 10000 and 25000 in one session give 15000
            // for the second pause. Otherwise the full session duration is used.
            if (DeviceInfo.sdkStartTime>0
                    && DeviceInfo.sessionId!=null
                    && DeviceInfo.sessionId.equals(DeviceInfo.currentSessionId) ){
                sendBean.setPassbyDuration(String.valueOf(lastPauseTime - DeviceInfo.sdkStartTime));
            }else{
                sendBean.setPassbyDuration(bufferSessionData.getDuration());
            }
            // This pause becomes the reference point for the next pause's passby duration.
            DeviceInfo.sdkStartTime = lastPauseTime;
            DeviceInfo.sessionId = DeviceInfo.currentSessionId;

            FileLogger.logInfoAlt("create session end from pause  "+sendBean.toString());
            sessionRecorder.recordSessionEnd(sendBean);
            // 暂停时立即上报会话数据
            sessionRecorder.checkAndUpload();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 每个Activitiy的onResume方法中，均会调用此方法
     * endTime以前一次的lastPauseTime结束计时
     */
    @Override
    public void onActivityResumed(Activity activity) {
        try {
            FileLogger.logInfoAlt(activity.getClass().getSimpleName() +"-->onActivityResumed");
            SessionData sessionData= SessionData.getInstance();
            sessionData.setEnabled(false);
            lastResumeTime = System.currentTimeMillis();
            // A 0 value means no pause has happened since construction, so there is no paused
            // heartbeat to resume.
            if(this.lastPauseTime != 0) {
                // 如果不是第一个onResume的活动，就需要恢复信息上报
                FileLogger.logInfo("start heartbeat for resume");
                SessionManager.getInstance().resumeHeartbeat();
            }
            // 距上次暂停超过30秒，结束旧会话并开始新会话
            if (lastResumeTime - lastPauseTime > 30000L && (lastResumeTime - lastPauseTime != lastResumeTime) ) {
                // The old session ends at the pause, not at this resume, so the time spent in the
                // background is not counted.
                sessionData.setEndTime(String.valueOf(lastPauseTime));
                long diff = Long.parseLong(sessionData.getEndTime()) - Long.parseLong(sessionData.getStartTime());
                sessionData.setDuration(String.valueOf(diff));

                BufferSessionData runTimeDuration = buildSessionDuration(activity, Long.parseLong(sessionData.getStartTime()),Long.parseLong(sessionData.getEndTime()));
                FileLogger.logInfoAlt("runTimeDuration come from normal");
                if(sessionRecorder != null){
                    SessionEndBean sendBean = new SessionEndBean(runTimeDuration.getEndTime(),runTimeDuration.getDuration());
                    sendBean.put("sessionId",DeviceInfo.currentSessionId);
                    sessionRecorder.recordSessionEnd(sendBean);
                    // Resetting these makes the next pause report the full duration of the new
                    // session.
                    DeviceInfo.sdkStartTime = 0;
                    DeviceInfo.sessionId = null;

                    //记录本次会话的结束时间
                    sharedPrefs.edit().putLong("lastEndTime", Long.parseLong(sessionData.getEndTime())).commit();

                    //重置数据
                    sessionData.resetAndGet();
                    FileLogger.logInfoAlt("session"+sessionData.toString());
                    FileLogger.logInfoAlt("session"+lastResumeTime);
                    DeviceInfo.currentSessionId = sessionRecorder.createUniqueId();
                    sessionData.setStartTime(String.valueOf(lastResumeTime));
                    SessionStartBean startBean = new SessionStartBean("startTs",String.valueOf(lastResumeTime));
                    sessionRecorder.recordEventBean(startBean);
                    // 加载会话初始化完成后，立即调用一下
                    sessionRecorder.checkAndUpload();
                }else{
                    // Caught just below and only printed.
                    throw new Exception("SDK's SessionTime maybe not inited!");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        FileLogger.logInfoAlt(activity.getClass().getSimpleName() +"-->onActivitySaveInstanceState");
    }

    /*
    退出应用 先pause再stop 转到其他模块+回到该模块第一次是stop再start,第二次start
     */

    @Override
    public void onActivityStarted(Activity activity) {
        try {

            FileLogger.logInfoAlt(activity.getClass().getSimpleName() +"-->onActivityStarted");
            activeActivityCount++;
            /*
             * 应用从后台回到前台时，记录backCount；配置变化（如横竖屏切换）引起的重启不计入
             */
            if(activeActivityCount==1 && !changingConfigs){
                try {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("appBack", Context.MODE_PRIVATE);
                    // Defaults to 0 before any background time is stored, so the first start
                    // counts as a return because the elapsed time is huge.
                    long back_stime = sharedPreferences.getLong("back_stime", 0);
                    UploadManager sessionTime = UploadManager.getInstance(activity);
                    sessionTime.saveStringRecord(new ClientDate("isBTB", "n"));

                    // 进入后台超过3秒才记录
                    if(System.currentTimeMillis() - back_stime >= 3000 && sessionTime != null) {
                       /*
                       设置为"1"，表示从后台回到前台
                        */
                        sessionTime.saveStringRecord(new ClientDate("backCount","1"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Cleared after every start, so the flag covers only the stop that came just before.
            changingConfigs = false;
        } catch (Exception e){
            e.printStackTrace();

        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            activeActivityCount--;
            // A count of 0 outside a configuration change means the last visible activity has stopped. The background time is
            // stored, the app is marked as in the background, and pending data is uploaded.
            if(activeActivityCount == 0 && !activity.isChangingConfigurations()){
                try {
                    activity.getSharedPreferences("appBack", Context.MODE_PRIVATE)
                            .edit().putLong("back_stime", System.currentTimeMillis()).commit();
                    UploadManager sessionTime = UploadManager.getInstance(activity);
                    sessionTime.saveStringRecord(new ClientDate("isBTB", "y"));
                    if(sessionTime != null) {
                         /*
                        设置为"2"，表示应用进入后台
                        */
                        UploadManager.getInstance(activity).setBackCount("2");
                        sessionRecorder.checkAndUpload();
                    } else {
                        throw new Exception("sessionTime object is null,please check it!");
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Saved for the next onActivityStarted, which uses it to ignore a restart caused by a
            // configuration change.
            changingConfigs = activity.isChangingConfigurations();
            FileLogger.logInfoAlt(activity.getClass().getSimpleName() +"-->onActivityStopped");
        } catch (Exception e){
            e.printStackTrace();
        }

    }

}
