/*
 * Keeps one process-wide helper that starts the push SDK, retries it on a timer, and reports the
 * registration and binding of its token to the server. Construction runs initAOE. That starts
 * AoiSDK, arms a 25-second retry Runnable on mHandler, registers this object as the AoiManager
 * listener and as a connectivity receiver, and posts a reg request if no earlier one succeeded.
 * The SDK calls onRegister with a token, which stops the retries and posts a bind request when the
 * token is new or not yet bound. AoiManager reports each post through onAoiResult, which sets the
 * flags and the persisted statuses that the receiver reads to decide what to resend when the
 * network comes back.
 */
package com.chinamobile.icloud.im.aoe.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.chinamobile.icloud.im.aoe.mode.AoiMessage;
import com.cmcc.aoe.sdk.AoiCallback;
import com.cmcc.aoe.sdk.AoiSDK;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AOEServiceHelper implements AoiManager.OnAoiListener {

	private static AOEServiceHelper mAOEServiceHelper;
	private final int TRYCOUNT = 5;
	/**
	 * Starts at 3, so the first timer chain starts the SDK three times, at 0, 25 and 50 seconds;
	 * the run at 75 seconds sees 0 and stops. The receiver resets it to TRYCOUNT, which gives five
	 * starts.
	 */
	private int tryAoiInitcount = TRYCOUNT - 2;

	private boolean initSus = false;
	private boolean registerSus = false;
	private boolean registerPostSus = false;
	private boolean bindPostSus = false;

	// 是否 是初始化网络变化的广播
	private boolean connectBroadcastIgornFirst = true;

	private Context mContext;
	private Handler mHandler;

	private AoiManager aoiManager;

	private String mAoiToken;

	private static final String TAG = "Caiyun AOEServiceHelper";
	private boolean init_do = false;

	private AoiSDK aoiSdk;
	private AoiCallback mAoiCallBack;

	private AOEServiceHelper(Context mContext, AoiCallback mAoiCallBack) {
		super();
		// new Handler() binds to the Looper of the thread running the constructor, so tryThread
		// runs on that thread.
		this.mHandler = new Handler() {

			@Override
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);
			}

		};
		// With a null context the instance is still built, but no SDK start, listener or receiver
		// is set up, and getInstance keeps returning this same object.
		if (mContext == null)
			return;
		this.mContext = mContext;
		this.mAoiCallBack = mAoiCallBack;
		this.mAoiCallBack.setContext(mContext);
		initAOE();
	}

	private String getAoiDatafromSharedPrefrence(String key) {

		return AOEHelperUtils.getSharedPreferences(getContext(),
				AOEConfig.AOIDATA, Context.MODE_MULTI_PROCESS)
				.getString(key, "");
	}

	private Context getContext() {
		return mContext;
	}

	/**
	 * Only the first call builds the instance; later calls to either overload ignore their
	 * arguments, including a different callback.
	 */
	public synchronized static AOEServiceHelper getInstance(Context mContext) {
		if (null == mAOEServiceHelper) {

			mAOEServiceHelper = new AOEServiceHelper(mContext, new AOECallback());
		}
		return mAOEServiceHelper;
	}

	public synchronized static AOEServiceHelper getInstance(Context mContext,
			AoiCallback callBack) {
		if (null == mAOEServiceHelper) {

			mAOEServiceHelper = new AOEServiceHelper(mContext, callBack);
		}
		return mAOEServiceHelper;
	}

	private void initAoiData() {

		if (null == aoiSdk)
			return;

		// 第一次调用只做标记，之后才重新发送数据
		if (init_do == false) {
			init_do = true;
			return;
		}

		aoiSdk.postData("retry init".getBytes());
		
	}

	/**
	 * 初始化发起 aoi 链接的方法
	 */
	private void initAoiTryFunction() {

		bindPostSus = AOEHelperUtils.is_bind_success(getContext());// 检查是否bind成功

		boolean logEnable = bindPostSus;
		AoiSDK.setDebug(mContext, true);

		AoiSDK.start(mContext);
		Log.d(TAG, "=======AoiSDK.start==========");

		tryAoiInitcount--;
		mHandler.postDelayed(tryThread, 25000);// 25 秒执行一次 Runnable
	}

	private Runnable tryThread = new Runnable() {

		public void run() {
			// Drops any other pending copy of itself, so if initAoiTryFunction ran again while one
			// was queued, the two timer chains merge into one.
			mHandler.removeCallbacks(this);

			// A successful onRegister ends the chain here.
			if (registerSus == true) {
				return;

			}

			int ss = tryAoiInitcount;

			if (ss > 0)
				initAoiTryFunction();

			return;

		}
	};

	File sdfile;

	public AoiMessage onNotifyData(int statusCode, byte[] content) {

		return null;
	}

	public void onRegister(int ret, String token) {

		if (getContext() == null)
			return;

		// A failed result or an empty token leaves registerSus false, so the timer keeps
		// restarting the SDK.
		if(ret!=0||TextUtils.isEmpty(token))
		{
			return;
		}
		registerSus = true;

		// Only the first accepted token is kept in mAoiToken, and every later sendAoiToServer body
		// carries that token.
		if (mAoiToken == null) {

			mAoiToken = token;
		}
		String lastToken = AOEHelperUtils.getAoiToken(getContext());

		// 第一次 需要重新上传aoi token 之前注册过 则false
		boolean hasBindSuc = AOEHelperUtils.is_bind_success(getContext());
		// The bind is skipped only when a bind already succeeded and the token equals the stored
		// one. For example, stored "A" with a bind done and new "A" sends nothing, while new "B",
		// or "A" without a bind, sends a bind and stores the token.
		if (!(hasBindSuc && token.equals(lastToken))) {
			sendAoiToServer(AoiManager.ENDPOINTREQUEST_BIND);
			putAoiData2SharedPrefrence("aoi_token", token);
		}

		

	}

	private void putAoiData2SharedPrefrence(String key, String value) {

		AOEHelperUtils
				.getSharedPreferences(getContext(), AOEConfig.AOIDATA,
						Context.MODE_MULTI_PROCESS).edit()
				.putString(key, value).commit();
	}

	private boolean isRegisterReceiver = false;
	private BroadcastReceiver mTryConenctReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			final String action = intent.getAction();
			// These flags are refreshed from the persisted statuses only while they are false;
			// once true, they stay true for this instance.
			if (bindPostSus == false) {

				bindPostSus = AOEHelperUtils.is_bind_success(getContext());
			}

			if (registerPostSus == false) {

				registerPostSus = AOEHelperUtils.is_reg_success(getContext());
			}

			if(null==action)
				return;
			
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				// Registering for CONNECTIVITY_ACTION replays its sticky broadcast at once, and
				// this flag skips that first delivery so that registering does not itself trigger
				// a resend.
				if (connectBroadcastIgornFirst) {
					connectBroadcastIgornFirst = false;
					return;
				}
				ConnectivityManager connectivityManager = (ConnectivityManager) getContext()
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetInfo = connectivityManager
						.getActiveNetworkInfo();
				if ((activeNetInfo != null) && (activeNetInfo.isAvailable())) {
					String name = activeNetInfo.getTypeName();
					// With a token in hand, only the bind can be missing. Without a token, the SDK
					// retry chain restarts with a full count and the reg request is resent unless
					// it already succeeded.
					if (registerSus) {

						if (bindPostSus) {
							return;
						} else {
							sendAoiToServer(AoiManager.ENDPOINTREQUEST_BIND);
						}

					} else {
						tryAoiInitcount = TRYCOUNT;
						initAoiTryFunction();

						if (registerPostSus) {
							return;
						} else {
							sendAoiToServer(AoiManager.ENDPOINTREQUEST_REG);
						}

					}

				}

				return;
			}

			// Makes the same decision as the connectivity branch, but without the network check.
			if (action.equals(Intent.ACTION_SCREEN_ON)) {

				if (registerSus) {

					if (bindPostSus) {
						return;
					} else {
						sendAoiToServer(AoiManager.ENDPOINTREQUEST_BIND);
					}

				} else {
					tryAoiInitcount = TRYCOUNT;
					initAoiTryFunction();

					if (registerPostSus) {
						return;
					} else {
						sendAoiToServer(AoiManager.ENDPOINTREQUEST_REG);
					}

				}

				return;
			}
		}
	};

	/**
	 * Starts the SDK first, then sets the listener before initMainParams posts, so the reg result
	 * reaches onAoiResult.
	 */
	public synchronized void initAOE() {

		initAoiTryFunction();
		initMainParams();

	}

	private void initMainParams() {

		initSus = false;

		aoiManager = AoiManager.getInstance(getContext());

		aoiManager.registListener(this);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		getContext().registerReceiver(mTryConenctReceiver, intentFilter);

		isRegisterReceiver = true;

		// The reg request is posted at start-up only when no earlier reg success was persisted. If
		// onRegister has not run yet, mAoiToken is null and the body has no aoi_token.
		registerPostSus = AOEHelperUtils.is_reg_success(getContext());

		if (!registerPostSus)
			sendAoiToServer(AoiManager.ENDPOINTREQUEST_REG);

	}

	public void sendAoiToServer(String aoiMethod) {
		String mobileChannel = null;
		String appVersion = null;
		// If the meta-data lookup throws, for example when the app has no meta-data bundle,
		// appVersion is skipped as well. Null values make getRegisterAoiJsonObj leave out the
		// "from" and "version" keys.
		try {
			mobileChannel = mContext
					.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.get("MOBILE_CHANNEL") != null ? mContext
					.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.get("MOBILE_CHANNEL").toString() : null;
			appVersion = mContext.getPackageManager()
					.getPackageInfo(mContext.getPackageName(), 0).versionName;
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// The action only labels the result; reg and bind both send the same "device/reg" body
		// built here.
		String postData = AoiManager.getInstance(mContext)
				.getRegisterAoiJsonObj(mAoiToken, appVersion, mobileChannel)
				.toString();
		AoiManager.getInstance(getContext()).aoiPost(aoiMethod, postData);

	}

	public void closeAOIPush() {

		// isRegisterReceiver stays true after unregistering, so a second call throws from
		// unregisterReceiver and the empty catch absorbs it.
		if (isRegisterReceiver == true) {
			try {
				getContext().unregisterReceiver(mTryConenctReceiver);
			} catch (Exception e) {
			}
		}

	}

	int resultcount = 0;

	public void onInit(int ret) {

		initSus = true;

	}

	public void onPostData(int ret, byte[] content) {

		if (ret == 0) {

			return;
		}

	}

	public String getNowTime() {
		try {
			Date nowTime = new Date(System.currentTimeMillis());
			SimpleDateFormat st = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String format = st.format(nowTime);
			return format;
		} catch (Exception e) {
			return "exception";
		}
	}

	/**
	 * Subtracts end from start, so an earlier start gives negative parts. Both strings must match
	 * the getNowTime pattern, or "exception" is returned. For example, a gap of 90061 seconds
	 * gives day 1, hour 3661/3600=1, minute 61/60=1 and second 1.
	 */
	public String comPareTime(String startTimes, String endTimes) {
		Date startTime = null;
		Date endTime = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			startTime = format.parse(startTimes);
			endTime = format.parse(endTimes);

			long between = (startTime.getTime() - endTime.getTime()) / 1000;

			long day = between / (24 * 3600);
			long hour = between % (24 * 3600) / 3600;
			long minute = between % 3600 / 60;
			long second = between % 60;

			return day + "天" + hour + "小时" + +minute + "分" + +second + "秒";
		} catch (Exception e) {

			return "exception";
		}
	}

	@Override
	public void onAoiResult(String action, boolean result) {
		// Any successful post, reg or bind, marks registration as posted. A failure changes
		// nothing, and the receiver resends on the next connectivity change.
		if (result) {
			registerPostSus = true;
			putAoiData2SharedPrefrence("query_reg_status", "status_success");
			if (action.equals(AoiManager.ENDPOINTREQUEST_BIND)) {
				// 绑定成功
				bindPostSus = true;
				putAoiData2SharedPrefrence("query_bind_status",
						"status_success");
			}
		}
	}

	void write2Sd(final String content) {

		// Each call appends on its own thread, so the order of concurrent writes in the file is
		// not fixed; errors are only printed.
		new Thread() {

			public void run() {
				BufferedWriter bw = null;
				try {

					bw = new BufferedWriter(new OutputStreamWriter(
							new FileOutputStream(sdfile, true)));
					bw.write(content);

				} catch (Exception e) {
					e.printStackTrace();
				} finally {

					if (null != bw) {
						try {
							bw.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

			}
		}.start();

	}
}
