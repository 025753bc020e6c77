/*
 * Tracks connectivity, rebroadcasts it to the app, and starts a log upload thread whenever Wi-Fi
 * is found. onCreate reads the current state once and then registers networkReceiver for
 * connectivity changes. Each change updates networkState and changeState and sends both as extras
 * on a custom broadcast action. startLogUpload keeps at most one live upload thread per service,
 * while isNetworkAvailable is a static check usable without the service.
 */
package com.belvazo.hyh.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.belvazo.hyh.engine.LogUploadThread;
import com.belvazo.hyh.utils.Logger;

/**
 * 网络状态的监听服务
 */
public class NetworkStateService extends Service {
    /**
     * 0 means no usable network, 1 means Wi-Fi, 2 means any other type; the receiver compares the
     * old value with the new one to derive changeState.
     */
    private int networkState;
    /**
     * 0 means availability did not change (Wi-Fi to mobile counts as 0), 1 means connected to
     * disconnected, 2 means disconnected to connected; it stays 0 until the first broadcast.
     */
    private int changeState;
    private NetworkInfo networkInfo;
    private ConnectivityManager connectivityManager;
    private LogUploadThread logUploadThread;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("network", "NetworkStateService onCreate");
        //首次进入需要初始化网络状态
        initNetworkState();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered after initNetworkState so that the first broadcast is compared against the
        // state read at start-up.
        registerReceiver(networkReceiver, mFilter);
    }

    @Override
    public void onDestroy() {
        // Unregistration happens after super.onDestroy, and any exception from it is swallowed.
        super.onDestroy();
        try {
            if (networkReceiver != null) {
                unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
        }
    }

    // 初始化当前的网络状态
    private void initNetworkState() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getTypeName() != null && networkInfo.isAvailable()) {
            // The type name is compared with "WIFI"; any other available type is treated as
            // mobile.
            if (networkInfo.getTypeName().equals("WIFI")) {
                Logger.debug("network", "initNetworkInfo---wifi");
                networkState = 1;
                Logger.debug("logup", "当前是wifi环境，开启上传日志的线程");
                this.startLogUpload();
            } else {
                Logger.debug("network", "initNetworkInfo---GPRS_2G_3G_4G");
                networkState = 2;

            }
        } else {
            Logger.debug("network", "initNetworkInfo---no_network");
            networkState = 0;
        }
    }

    // 网络状态变更的监听
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug("network", "收到网络变化广播");
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                networkInfo = connectivityManager.getActiveNetworkInfo();
                // Unlike isNetworkAvailable, this checks only isAvailable and not isConnected.
                if (networkInfo != null && networkInfo.isAvailable()) {
                    //有网络，查询当前是wifi还是2G/3G
                    String currentNetWork;
                    // Example: with networkState 0, a Wi-Fi connection arriving sets changeState
                    // to 2 and networkState to 1, and the upload thread is started.
                    if (networkState == 0) {
                        //从无连接 -> 有连接
                        Logger.debug("network", "1onReceive---无连接 -> 有连接");
                        changeState = 2;  //标志：从无网络到有网络

                    } else {
                        Logger.debug("network", "2onReceive---有连接 -> 有连接");
                        changeState = 0; //从有网络到有网络
                    }
                    currentNetWork = networkInfo.getTypeName();
                    if (currentNetWork.equals("WIFI")) {
                        Logger.debug("network", "3onReceive---当前状态-wifi");
                        networkState = 1;

                        Logger.debug("logup", "转换到wifi环境，开启上传日志的线程");
                        // Called on every Wi-Fi broadcast; startLogUpload starts a thread only if
                        // none is alive.
                        NetworkStateService.this.startLogUpload();

                    } else {
                        Logger.debug("network", "4onReceive---当前状态-2/3/4G");
                        Logger.debug("network", "5currentNetWork: " + currentNetWork);
                        networkState = 2;
                    }
                } else {
                    //无网络
                    if (networkState == 2 || networkState == 1) {
                        Logger.debug("network", "6onReceive---有连接 -> 无连接");
                        changeState = 1; //标志：从有网络到无网络
                    } else {
                        Logger.debug("network", "7onReceive---无连接 -> 无连接");
                        changeState = 0;//从无网络到无网络
                    }
                    Logger.debug("network", "8onReceive---当前状态-无连接");
                    networkState = 0;
                }
            }
            // Sent after every broadcast this receiver gets, so listeners also see repeated states
            // such as Wi-Fi to Wi-Fi, which has changeState 0.
            Intent intentState = new Intent();
            intentState.setAction("com.belvazo.hyh.network.statechange");
            intentState.putExtra("networkstate", networkState);
            intentState.putExtra("changestate", changeState);
            sendBroadcast(intentState);
        }

    };


    public static boolean isNetworkAvailable(Context context) {
        // Any exception during the lookup makes the method return false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // Requires the active network to be both available and connected.
            if (ni != null && ni.isAvailable() && ni.isConnected()) {
                return true;
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    // 开启上传服务器日志的线程
    private void startLogUpload() {
        Logger.info("logup", "准备开启日志上传线程");
        if (logUploadThread == null) {
            Logger.info("logup", "线程未创建，新建线程并启动");
            // 未创建，新创建并启动
            logUploadThread = new LogUploadThread(this);
            logUploadThread.start();
        } else if (!logUploadThread.isAlive()) {
            Logger.info("logup", "线程已创建，重新启动");
            // 已创建，但已结束，重新执行
            logUploadThread = new LogUploadThread(this);
            logUploadThread.start();
        } else {
            // 上传日志的线程已存在，不做处理
            Logger.info("logup", "线程已存在");
        }
    }
}
