/*
 * Process-wide hub for quality statistics. Static state holds the accumulated mobile and Wi-Fi
 * byte counts, an enable flag and the listener list. A lazily created singleton delivers each
 * stats map to every registered listener and then to DeviceIdHelper.report. Registration, removal
 * and usage updates synchronize on the class, the same lock notifyDataToApp takes to snapshot the
 * listeners.
 */
package com.ixvevik.player.qualitystats;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MGSqm {
	private static final String TAG = "MGSQM";
	private static MGSqm mSqmInstance = null;

	/**
	 * Running totals that grow through updateDataUsage and return to 0 only through
	 * clearMobileBytes and clearWifiBytes.
	 */
	private static long mMobileDataUsage = 0;
	private static long mWifiDataUsage = 0;
	private static boolean mIsSQMEnabled = true;

	private static List<IMGSqmListener> mSqmNotifyListeners = new ArrayList<IMGSqmListener>();

	public static void clearMobileBytes() {
		MGSqm.mMobileDataUsage = 0;
	}

	public static void clearWifiBytes() {
		MGSqm.mWifiDataUsage = 0;
	}

	public static boolean getEnableSQM() {
		return mIsSQMEnabled;
	}

	public static long getMobileBytes() {
		return MGSqm.mMobileDataUsage;
	}

	/**
	 * Double-checked creation: the inner null test inside the lock stops two threads that both saw
	 * null from creating two instances.
	 */
	public static MGSqm getSqmInstance() {
		if (mSqmInstance == null) {
			synchronized (MGSqm.class) {
				if (mSqmInstance == null) {
					mSqmInstance = new MGSqm();
				}
			}
		}

		return mSqmInstance;
	}

	public static long getWifiBytes() {
		return MGSqm.mWifiDataUsage;
	}

	/**
	 * Ignores null and any listener already in the list, so registering twice still gives one
	 * callback per event.
	 */
	public static synchronized void registerSqmListener(IMGSqmListener sqmListener) {
		MGLog.d(TAG, "registerSqmListener: listener = " + sqmListener);
		if (null != mSqmNotifyListeners && null != sqmListener && !mSqmNotifyListeners.contains(sqmListener)) {
			mSqmNotifyListeners.add(sqmListener);
		}
	}

	public static void setEnableSQM(boolean isSQMEnabled) {
		MGSqm.mIsSQMEnabled = isSQMEnabled;
	}

	public static void setFirstVideoEnabled(boolean isFirstVideoEnabled) {

		SqmCollection.setFirstVideoEnabled(isFirstVideoEnabled);
	}

	/**
	 * Same effect as registerSqmListener: it adds the listener alongside existing ones rather than
	 * replacing them.
	 */
	public static synchronized void setSqmListener(IMGSqmListener sqmListener) {
		MGLog.d(TAG, "setSqmListener: listener = " + sqmListener);
		if (null != mSqmNotifyListeners && null != sqmListener && !mSqmNotifyListeners.contains(sqmListener)) {
			mSqmNotifyListeners.add(sqmListener);
		}
	}

	/**
	 * Since the add paths never store duplicates, one remove call drops the listener completely;
	 * an unknown listener is a no-op.
	 */
	public static synchronized void unregisterSqmListener(IMGSqmListener sqmListener) {
		MGLog.d(TAG, "unregisterSqmListener listener=" + sqmListener);
		if (null != mSqmNotifyListeners && null != sqmListener) {
			mSqmNotifyListeners.remove(sqmListener);
		}
	}

	/**
	 * Adds the deltas to the totals. For example, totals of 1000 and 0 plus arguments (200, 50)
	 * become 1200 and 50.
	 */
	protected static synchronized void updateDataUsage(long mobileDataUsage, long wifiDataUsage) {
		MGSqm.mMobileDataUsage += mobileDataUsage;
		MGSqm.mWifiDataUsage += wifiDataUsage;

		MGLog.i(TAG, "updateDataUsage: mMobileDataUsage = " + mMobileDataUsage + ", mWifiDataUsage=" + mWifiDataUsage);
	}

	private MGSqm() {
	}

	/**
	 * Listeners are copied under the class lock and called outside it. A listener can therefore
	 * register or unregister during its callback without a ConcurrentModificationException, and
	 * registration does not wait for slow callbacks.
	 */
	protected synchronized void notifyDataToApp(Map<String, String> sqmInfoMap) {
		List<IMGSqmListener> listeners;
		synchronized (MGSqm.class) {
			listeners = new ArrayList<IMGSqmListener>(mSqmNotifyListeners);
		}
		for (IMGSqmListener sqmListener : listeners) {
			MGLog.i(TAG, "mSqmNotifyListeners: size = " + listeners.size());
			sqmListener.handleSQMEvent(sqmInfoMap);
		}

		DeviceIdHelper.report(sqmInfoMap);
	}
}
