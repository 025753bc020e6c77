/*
 * Connects to one device and sends it a configuration, running each operation on its own new
 * thread. The constructor initialises SDKSettings with the context and gives ConnectionDriver the
 * CommunicationHandler built for this object. connect marks the object as connecting and starts a
 * ConnectTask or ConnectMultiIDsTask. The two config methods start a ConfigTask or
 * ConfigMultiIDsTask only when the connected flag is set, and this class itself only ever clears
 * that flag. disconnect clears both flags and tells the driver to drop the link.
 */
package com.privilin.sdk.config;

import android.content.Context;
import android.os.Handler;

import com.privilin.sdk.ConfigCallback;
import com.privilin.sdk.ConnectionStateCallback;
import com.privilin.sdk.locate.SDKSettings;
import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinMultiIDs;

/**
 * Beacon配置类，在连接成功后可以配置
 *
 */
public class PriviLinCommunication {
    /**
     * Makes each flag check and the task start that follows it atomic, so two concurrent connect
     * calls cannot both start a task; disconnect does not take this lock.
     */
    private Object lock = new Object();
    boolean connecting = false;
    boolean connected = false;
    ConfigCallback configCallback;
    ConnectionStateCallback connectionStateCallback;
    ConnectionDriver connectionDriver;
    /**
     * Field initializers run before the constructor body, so this handler already exists when it
     * is passed to ConnectionDriver.
     */
    Handler mHandler = new CommunicationHandler(this);

    /**
     * 构造函数
     *
     * @param context
     */
    public PriviLinCommunication(Context context) {
        SDKSettings.init(context);
        connectionDriver = new ConnectionDriver(context, mHandler);
    }

    /**
     * 配置设备
     *
     * @param priviLinConfig
     * @param callback
     * @return true，表示可以执行这步操作；false，表示不是连接完成状态，不能执行这步操作
     */
    public boolean configPriviLin(PriviLinConfig priviLinConfig, ConfigCallback callback) {
        synchronized (lock) {
            // 如果现在是未连接状态
            if (!connected) {
                return false;
            }
            // Each accepted call replaces the stored callback, overwriting the one given by any
            // earlier call.
            this.configCallback = callback;
            // 进行配置
            new Thread(new ConfigTask(this, priviLinConfig)).start();

            return true;
        }
    }

    /**
     * 针对多基站版本进行配置
     *
     * @param priviLinConfigMultiIDs
     * @param callback
     * @return true，表示可以执行这步操作；false，表示不是连接完成状态，不能执行这步操作
     */
    public boolean configPriviLinMultiIDs(PriviLinConfigMultiIDs priviLinConfigMultiIDs, ConfigCallback callback) {
        synchronized (lock) {
            // 如果现在是未连接状态
            if (!connected) {
                return false;
            }
            this.configCallback = callback;
            // 进行配置
            new Thread(new ConfigMultiIDsTask(this, priviLinConfigMultiIDs)).start();

            return true;
        }
    }

    /**
     * 连接设备
     *
     * @param priviLin
     * @param connectionStateCallback
     * @return true，表示开始连接；false，表示已在连接中
     */
    public boolean connect(final PriviLin priviLin, ConnectionStateCallback connectionStateCallback) {
        synchronized (lock) {
            // 如果正在连接
            if (connecting) {
                return false;
            }
            // 正在连接中
            this.connectionStateCallback = connectionStateCallback;
            // Within this class only disconnect resets this flag, so unless other code clears it,
            // further connect calls return false until disconnect is called.
            connecting = true;
            // 进行连接
            new Thread(new ConnectTask(this, priviLin)).start();

            return true;
        }
    }

    /**
     * 针对多基站版本，连接设备
     *
     * @param priviLinMultiIDs
     * @param connectionStateCallback
     * @return true，表示开始连接；false，表示已在连接中
     */
    public boolean connect(final PriviLinMultiIDs priviLinMultiIDs, ConnectionStateCallback connectionStateCallback) {
        synchronized (lock) {
            // 如果正在连接
            if (connecting) {
                return false;
            }
            // 正在连接中
            this.connectionStateCallback = connectionStateCallback;
            connecting = true;
            // 进行连接
            new Thread(new ConnectMultiIDsTask(this, priviLinMultiIDs)).start();

            return true;
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Runs without the lock; both flags are cleared before the driver call, so configuration
        // calls are refused from here on.
        connecting = false;
        if (connected){
            connected =false;
        }
        connectionDriver.disconnect();
    }
}
