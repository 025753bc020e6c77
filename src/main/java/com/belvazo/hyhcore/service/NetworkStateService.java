/*
 * Keeps a 0/1/2 view of the current network and republishes it on every connectivity broadcast,
 * together with whether connectedness changed. onCreate first seeds networkState from the active
 * network, then registers the receiver. From then on each broadcast compares the new network
 * against the stored networkState to work out changeState, and only after that overwrites
 * networkState. Both fields persist across broadcasts and are shared by initNetworkState and the
 * receiver. onDestroy unregisters the receiver.
 */
package com.belvazo.hyhcore.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.belvazo.hyhlibrary.util.Logger;

/**
 * Watches connectivity changes and rebroadcasts them as "com.belvazo.hyh.network.statechange" with
 * extras networkstate (0 none, 1 WIFI, 2 any other type) and changestate (0 no change in
 * connectedness, 1 lost connection, 2 gained connection).
 */
public class NetworkStateService extends Service {
	/**
	 * This is the baseline that each broadcast compares against before overwriting it.
	 */
	private int networkState;//当前网络状态
	private int changeState;//当前网络的变化情况
	private ConnectivityManager connectivityManager;
	private NetworkInfo networkInfo;
	private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Logger.debug("NetworkStateService", "收到网络变化广播");
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				networkInfo = connectivityManager.getActiveNetworkInfo();
				// A null active network and a network that reports itself unavailable both take
				// the no-connection branch.
				if (networkInfo != null && networkInfo.isAvailable()) {
					// Example: stored 0 and WIFI arrives gives changeState 2 and networkState 1.
					// Stored 2 and WIFI arrives gives changeState 0, because only connectedness is
					// tracked.
					if(networkState==0){
						Logger.debug("NetworkStateService", "1onReceive---无连接 -> 有连接");
						changeState = 2;
					}else{
						Logger.debug("NetworkStateService", "2onReceive---有连接 -> 有连接");
						 changeState = 0;
					}
					String currentNetWork = networkInfo.getTypeName();
					// Any other type name, such as "MOBILE", maps to 2.
					if (currentNetWork.equals("WIFI")) {
						Logger.debug("NetworkStateService", "3onReceive---当前状态-wifi");
						networkState = 1;
					} else {
						Logger.debug("NetworkStateService", "4onReceive---当前状态-2/3/4G");
						Logger.debug("NetworkStateService", "5currentNetWork: "+currentNetWork);
						networkState = 2;
					}
				} else {
					// Example: stored 1 and no network arrives gives changeState 1, then
					// networkState becomes 0.
					if(networkState==2||networkState==1){
						Logger.debug("NetworkStateService", "6onReceive---有连接 -> 无连接");
						changeState = 1;
					}else{
						Logger.debug("NetworkStateService", "7onReceive---无连接 -> 无连接");
						changeState = 0;
					}
					Logger.debug("NetworkStateService", "8onReceive---当前状态-无连接");
					networkState = 0;
				}
			}
			// This sits outside the action check, so it runs for every delivered intent. With the
			// filter set in onCreate, only connectivity actions are delivered.
			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction("com.belvazo.hyh.network.statechange");
			broadcastIntent.putExtra("networkstate", networkState);
			broadcastIntent.putExtra("changestate", changeState);
			sendBroadcast(broadcastIntent);
		}
	};
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so the service is only started.
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		Logger.e("network", "NetworkStateService onCreate");
		// This must run before registerReceiver. Otherwise networkState would start at 0, and the
		// first broadcast while already connected would report a false change to 2.
		initNetworkState();
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(stateReceiver, intentfilter);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any exception from unregistering is ignored, so destruction always completes.
		try {
			if (stateReceiver != null)
				unregisterReceiver(stateReceiver);
		} catch (Exception e) {
		}
	}

	private void initNetworkState(){
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		networkInfo = connectivityManager.getActiveNetworkInfo();
		// This also requires a non-null type name before the equals call below.
		if (networkInfo!=null&&networkInfo.getTypeName()!=null&&networkInfo.isAvailable()) {
			if (networkInfo.getTypeName().equals("WIFI")) {
				Logger.e("network", "initNetworkInfo---wifi");
				networkState = 1;
			} else {
				Logger.e("network", "initNetworkInfo---GPRS_2G_3G_4G");
				networkState = 2;
			}
		}else{
			Logger.e("network", "initNetworkInfo---no_network");
			networkState = 0;
		}
	}
}
