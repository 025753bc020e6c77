/*
 * Sets the onCreate order for subclasses: initVariables, an optional restore check, CallManager
 * creation, receiver registration, then initViews and loadData. onDestroy unregisters both
 * receivers and cancels pending calls through the CallManager. Network broadcasts become connect
 * or disconnect calls on the listener given to setNetworkChangeListner. The app-exit broadcast
 * finishes the activity.
 */
package com.belvazo.hyh.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.belvazo.hyh.base.net.CallManager;
import com.belvazo.hyh.listener.NetworkChangeListener;
import com.belvazo.hyh.utils.Logger;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created only in onCreate, so it stays null when onActivityRestore returns false; onDestroy
     * checks for that case.
     */
    protected CallManager callManager = null; // 异步回调管理


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables(); // 类变量初始化
        if (savedInstanceState != null) {
            Logger.info("logout", "savedInstanceState is not null");
            // Returning false skips the rest of onCreate: no CallManager, no receivers, and no
            // initViews or loadData.
            if (false == onActivityRestore(savedInstanceState)) {
                return;
            }
        }
        callManager = new CallManager(this);

        //监听网络状态广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belvazo.hyh.network.statechange");
        // Every receiver registered here must be unregistered in onDestroy, or the activity's
        // receiver leaks.
        this.registerReceiver(mNetStateChangeReceiver, filter);

        //监听应用退出事件
        IntentFilter filter_appExit = new IntentFilter();
        filter_appExit.addAction("com.belvazo.hyh.appexit");
        this.registerReceiver(mAppExitReceiver, filter_appExit);

        initViews(savedInstanceState); // Activity内各view初始化
        loadData(); // 数据加载
    }

    // 添加此回调让子类可在onCreate中决定是否继续执行onCreate例程
    protected boolean onActivityRestore(Bundle savedInstanceState) {
        return true;
    }

    protected abstract void initVariables(); // 类变量初始化

    protected abstract void initViews(Bundle savedInstanceState); // Activity内各view初始化

    protected abstract void loadData(); // 数据加载

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If onCreate returned early, the receivers were never registered and unregisterReceiver
        // throws IllegalArgumentException; the catch absorbs it.
        try {

            if(mNetStateChangeReceiver != null) {
                unregisterReceiver(mNetStateChangeReceiver);
            }
            if(mAppExitReceiver != null) {
                unregisterReceiver(mAppExitReceiver);
            }
        } catch (Exception e) {
        }
        if(callManager != null) {
            callManager.cancelAll();
        }
    }

    protected void showText(String text) {
        Toast.makeText(getApplicationContext(),text,Toast.LENGTH_LONG).show();
    }

    public BroadcastReceiver mNetStateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("network", "onReceive netstateChange");
            if (action.equals("com.belvazo.hyh.network.statechange")) {
                int state = intent.getIntExtra("networkstate",-1);
                int changeState = intent.getIntExtra("changestate",-1);
                Log.e("network","state: " + state + "  change_state: " + changeState);
                // -1 is the default for a missing extra, so both extras must be present before
                // anything is dispatched.
                if(-1 != state && -1 != changeState) {
                    // Only two combinations act. state 1 or 2 with changestate 2 calls
                    // onNetworkConnected, for example state=2 with changestate=2. state 0 with
                    // changestate 1 calls onNetworkDisconnected. All other pairs are ignored.
                    if(2 == state || 1 == state) {
                        if(2 == changeState) {
                            if(null != mNetworkChangeListener)
                                mNetworkChangeListener.onNetworkConnected();
                        }
                    }
                    if(0 == state) {
                        if(1 == changeState) {
                            if(null != mNetworkChangeListener)
                                mNetworkChangeListener.onNetworkDisconnected();
                        }
                    }
                }
            }
        }
    };

    public BroadcastReceiver mAppExitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Activity act = (Activity)context;
            act.finish();
        }
    };

    /**
     * Null until set; while it is null, network changes are only logged.
     */
    private NetworkChangeListener mNetworkChangeListener;
    /*增加网络变化的回调，通过activity丢给网络层就可以  */
    public void setNetworkChangeListner(NetworkChangeListener listener){
        mNetworkChangeListener = listener;
    }

    public CallManager getCallManager() {
        return callManager;
    }

    public void setCallManager(CallManager callManager) {
        this.callManager = callManager;
    }
}
