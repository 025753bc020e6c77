/*
 * Maps lifecycle events to three abstract hooks so subclasses can collect statistics on resume,
 * pause and destroy. Any other event is ignored.
 */
package com.belvazo.statscore.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 生命周期监听器基类，用于继承和统计数据收集
 */
public abstract class BaseLifecyleStatsObserver implements LifecycleEventObserver {


    /**
     * Final, so subclasses cannot change how events are routed to the hooks.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onStatsResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onStatsPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onStatsDestroy();
        }
    }

    /**
     * 收到{@linkplain androidx.lifecycle.Lifecycle.Event#ON_RESUME}时回调
     */
    protected abstract void onStatsResume();

    /**
     * 收到{@linkplain androidx.lifecycle.Lifecycle.Event#ON_PAUSE}时回调
     */
    protected abstract void onStatsPause();

    /**
     * 收到{@linkplain androidx.lifecycle.Lifecycle.Event#ON_DESTROY}时回调
     */
    protected abstract void onStatsDestroy();
}
