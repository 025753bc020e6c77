/*
 * Activity that Unity drives by calling its public methods by name, and whose @Keep annotations
 * stop code shrinking from removing or renaming them. onCreate reads the launch extras, passes
 * them to SdkBridge according to enterType, and initialises LocationManager with the mapkey extra.
 * It then initialises BluetoothBeaconManager and publishes itself in instance. The bluetooth and
 * GPS methods forward to the singleton managers. The lifecycle callbacks resume LocationManager in
 * onResume and destroy it in onDestroy.
 */
package com.pellerex.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.util.Log;

import com.pellerex.beacon.BluetoothBeaconManager;
import com.pellerex.location.LocationManager;
import com.pellerex.bridge.SdkBridge;
import com.pellerex.base.BaseSdkActivity;

/**
 * <p>
 * 实现Unity与Android接口数据交互
 */
public class ARSdkUnity extends BaseSdkActivity {
    /**
     * Assigned at the end of onCreate. It holds the most recently created instance and is null
     * before the first one exists.
     */
    public static ARSdkUnity instance;

    //注:该方法是Android提供给Unity的接口
    //调用该接口可以打开指定的视图
    @Keep
    public void CallH5(String url) {
        Log.e("ARSdkUnity", "TestUrl:" + url);
        Intent intent = new Intent();
        // setClassName pins an explicit target activity in another package, so ACTION_VIEW does
        // not pick among handlers. startActivity throws ActivityNotFoundException if that activity
        // is absent.
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("title", "标题");
        intent.putExtra("url", url);
        intent.putExtra("isStartForOther", true);
        intent.setClassName("com.sichuan.iwant", "com.sichuan.iwant.activity.WebActivity");
        startActivity(intent);
    }

    /**
     * 获取蓝牙当前是否可用
     *
     * @return true：蓝牙可用, 否则：false
     */
    @Keep
    public boolean GetBluetoothState() {
        return BluetoothBeaconManager.getInstance().isBluetoothEnabled();
    }

    /**
     * 获取蓝牙信标最近一次更新
     */
    @Keep
    public void GetNearestBeacon(String nearestbeacon) {
        BluetoothBeaconManager.getInstance().requestNearestBeacon(nearestbeacon, this);
    }

    /**
     * 开启蓝牙
     */
    @Keep
    public void OpenBluetooth() {
        BluetoothBeaconManager.getInstance().openBluetooth();
    }

    /**
     * 开始获取定位数据
     *
     * @return true:启动成功 否则:false
     */
    @Keep
    public boolean OpenGPS() {
        return LocationManager.getInstance().startLocation();
    }

    /**
     * 停止获取定位数据
     *
     * @return true:停止成功 否则:false
     */
    @Keep
    public boolean StopGPS() {
        return LocationManager.getInstance().stopLocation();
    }

    /**
     * 停止监听蓝牙信标
     */
    @Keep
    public void QuitBluetooth() {
        BluetoothBeaconManager.getInstance().stopMonitoring();
    }

    /**
     * 关闭插件
     */
    @Keep
    public void QuitPlug() {
        // Finishing leads to onDestroy, which also destroys LocationManager.
        finish();
    }

    /**
     * 设置Unity消息接收者
     */
    @Keep
    public void SetUnityReceiver(String recivedName) {
        SdkBridge.getInstance().setUnityReceiver(recivedName);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown.
        LocationManager.getInstance().destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, on every return to the foreground.
        LocationManager.getInstance().resume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras can return null when the activity is started without extras, and
        // an empty bundle is used in that case.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // LocationManager is initialised inside this call, before the bluetooth init and before
        // instance is published.
        handleIntentExtras(bundle);
        BluetoothBeaconManager.getInstance().init(this);
        instance = this;
    }

    private void handleIntentExtras(Bundle bundle) {
        // getInt returns 0 for a missing key. A launch without extras therefore takes the
        // enterType 0 branch, with every string null.
        int enterType = bundle.getInt("enterType");
        String packageName = bundle.getString("packageName");
        String phoneNum = bundle.getString("phoneNum");
        String orgID = bundle.getString("orgID");
        String is_SC_hsh = bundle.getString("is_SC_hsh");
        String vip = bundle.getString("vip");
        Log.e("ContentValues", "enterType" + enterType);
        if (enterType == 0) {
            // is_SC_hsh and vip are passed in that order as a two-element array.
            SdkBridge.getInstance().setNativeInfo(packageName, phoneNum, orgID, new String[]{is_SC_hsh, vip});
        } else if (1 == enterType) {
            String activity = bundle.getString("activity");
            String activityData = bundle.getString("activityData");
            String return_type = bundle.getString("returnType");
            SdkBridge.getInstance().setActivityInfo(packageName, phoneNum, orgID, activity, activityData, return_type, new String[]{is_SC_hsh, vip});
        } else if (2 == enterType) {
            String token = bundle.getString("token");
            String timestamp = bundle.getString("timeStamp");
            String sign = bundle.getString("sign");
            // token and sign are credentials and are kept out of the log
            Log.e("ContentValues", "SetHuBeiNativeInfo" + packageName + timestamp + orgID);
            SdkBridge.getInstance().setTokenInfo(packageName, orgID, token, timestamp, sign);
        }
        // Runs for every enterType, including ones no branch matched.
        String mapKey = bundle.getString("mapkey");
        LocationManager.getInstance().init(this, mapKey);
    }

}
