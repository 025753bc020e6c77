/*
 * Wraps Android's CountDownTimer with pause and resume and a START/PAUSE/FINISH state. Each tick
 * stores the time left and passes it to the listener. pause cancels and discards the timer, and
 * resume builds a new one for the time reported by the last tick. Duration and interval are read
 * only when a timer is created, so setters called later apply to the next timer, not the live one.
 */
package com.ixvevik.player.view;

import android.os.CountDownTimer;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

/**
 * 倒计时小助手
 */

public class CountDownHelper {
    private static final String TAG = "MGCountDownTimer";

    public enum TimerState {START, PAUSE, FINISH}

    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * Defaults: 60000 ms in total, with a tick every 1000 ms.
     */
    private final long DEFAULT_DURATION = 60 * 1000;//单位毫秒
    private final long DEFAULT_INTERVAL = 1000;//单位毫秒
    private CountDownTimer timer;
    private TickListener listener;
    private long duration = DEFAULT_DURATION;
    private long interval = DEFAULT_INTERVAL;
    /**
     * Written only by onTick, so it holds the value of the last tick; stop resets it to 0.
     */
    private long remainingTime;
    private TimerState state = TimerState.FINISH;

    public CountDownHelper() {
    }

    public CountDownHelper(long duration, long interval) {
        this.duration = duration;
        this.interval = interval;
    }

    /**
     * Overridable factory. The anonymous timer writes remainingTime and state in this helper
     * before calling the listener, which may be null.
     */
    protected CountDownTimer createTimer(long duration, long interval) {
        return new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                if (listener != null) {
                    listener.onTick(remainingTime);
                }
            }

            @Override
            public void onFinish() {
                MGLog.i(TAG, "onFinish");
                // The timer object is kept after a natural finish, so a later start() runs that
                // same timer again.
                state = TimerState.FINISH;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }


    public void start() {
        MGLog.i(TAG, "start");
        // A call while running does nothing. From PAUSE the timer is null, so start builds one for
        // the full duration instead of continuing from the time left; only resume does that.
        if (state != TimerState.START) {
            if (timer == null) {
                recreateTimer();
            }
            timer.start();
            state = TimerState.START;
        }
    }

    /**
     * 在start之前有效
     *
     * @param duration 倒计时时长。单位毫秒
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 设置回调接口
     */
    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public void pause() {
        MGLog.i(TAG, "pause");
        // Only a running timer is paused; remainingTime is left as the last tick set it so resume
        // can continue from there.
        if (timer != null && state == TimerState.START) {
            timer.cancel();
            timer = null;
            state = TimerState.PAUSE;
        }
    }

    /**
     * 设置间隔 回调时间
     * @param interval 间隔时间，单位毫秒
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * 恢复
     */
    public void resume() {
        MGLog.i(TAG, "resume");
        if (state == TimerState.PAUSE) {
            // Example: duration 60000, paused after the tick reporting 42000; resume counts down
            // 42000 at the current interval.
            timer = createTimer(remainingTime, interval);
            timer.start();
            state = TimerState.START;
        }
    }

    public void stop() {
        // Besides onFinish, this is the only place that sets FINISH. With no timer, for example while paused, state
        // and remainingTime stay as they are.
        if (timer != null) {
            timer.cancel();
            timer = null;
            remainingTime = 0;
            state = TimerState.FINISH;
        }
    }

    /**
     * 根据 duration 和 interval 创建 timer
     */
    public void recreateTimer() {
        // The new timer is not started. If a timer was live, stop cancels it and sets FINISH, so
        // two timers never run at once and start() will run the new one.
        stop();
        timer = createTimer(duration, interval);
    }

    public boolean isRunning() {
        return state == TimerState.START;
    }

    public boolean isFinished() {
        return state == TimerState.FINISH;
    }

    /**
     * 当前剩余时间
     *
     * @return 单位毫秒
     */
    public long getRemainingTime() {
        return remainingTime;
    }

    public TimerState getState() {
        return state;
    }
}
