/*
 * Full-screen ad container whose size and timeout setters forward to a static FullScreenAdView
 * that every instance shares; the setters do nothing while it is null. On detach it releases
 * adCallback before the superclass detach, and any exception from either step is caught, then
 * logged and reported instead of thrown.
 */
package com.zendarel;

import android.content.Context;

import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.view.AdLayout;
import com.zendarel.view.FullScreenAdView;

/**
 * 用于显示full screen广告的类
 * 
 */


public class MIGUFullScreenAd extends AdLayout {
	private String adUnitId;
	
	/**
	 * Static, so assigning it changes the target view for every MIGUFullScreenAd object.
	 */
	public static FullScreenAdView fullScreenAdView = null;

	public MIGUFullScreenAd(Context context) {
		super(context);
	}
	
	
	@Override
	protected void onDetachedFromWindow() {
		// If release() throws, super.onDetachedFromWindow() is skipped and only the error logging
		// runs.
		try {
			adCallback.release();
			super.onDetachedFromWindow();
		} catch (Exception e) {
			LogReporter.logCacheError(1,
					"MIGUFullScreenAd " + e.getMessage(), this.adUnitId);
			Logger.error("Ad_Android_SDK",
					"Error in FullscreenAd's onDetachedFromWindow: " + e.toString());
		}
	}

	/**
	 * 设置广告尺寸
	 */
	public  void setAdSize(AdSize size){
		if (fullScreenAdView != null) {
			fullScreenAdView.setAdSize(size);
		}
	}

	/**
	 * 设置广告超时时间
	 * @param timeOut 超时时间
	 */
	public void setTimeOut(int timeOut) {
		if (fullScreenAdView != null) {
			fullScreenAdView.setTimeOut(timeOut);
		}

	}
}
