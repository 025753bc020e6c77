package com.zendarel.bussiness;

import android.os.Handler;

/**
 * No constructor is declared, so Handler's default one binds each instance to the creating
 * thread's Looper.
 */
public class AdHandler extends Handler {
	public enum Priority2 {
		max, normal, min
	};

	public void notifyStage(AdLifecycleStage stage) {
		throw null;
	}

	public void notifyResult(int type, int code) {
		throw null;
	}

}
