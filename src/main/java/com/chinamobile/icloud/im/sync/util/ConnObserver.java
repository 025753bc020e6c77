package com.chinamobile.icloud.im.sync.util;

/**
 * 取消同步时收到通知，断开进行中的连接
 */
public interface ConnObserver {
    void connChange();
}
