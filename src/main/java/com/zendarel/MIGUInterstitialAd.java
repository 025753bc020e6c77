/*
 * Interstitial ad container whose size and timeout setters forward to a static InterstitialAdView
 * that every instance shares, and do nothing while it is null. On detach it runs the superclass
 * detach first and then releases adCallback; any exception is caught, then logged and reported
 * instead of thrown.
 */
package com.zendarel;

import android.content.Context;

import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.view.AdLayout;
import com.zendarel.view.InterstitialAdView;

/**
 * 用于显示插播广告的类
 * 
 */
public class MIGUInterstitialAd extends AdLayout {
	private String adUnitId;

	/**
	 * Static, so setting it changes the target view for every MIGUInterstitialAd object.
	 */
	public static InterstitialAdView interstitialAdView;

	public MIGUInterstitialAd(Context context) {
		super(context);
	}

	@Override
	protected void onDetachedFromWindow() {
		// If the superclass detach throws, adCallback.release() is skipped.
		try {
			super.onDetachedFromWindow();
			adCallback.release();
		} catch (Exception e) {
			LogReporter.logCacheError(1,
					"InterstitialAd " + e.getMessage(), this.adUnitId);
			Logger.error("Ad_Android_SDK",
					"Error in InterstitialAd's onDetachedFromWindow: " + e.toString());
		}
	}

	/**
	 * 设置广告尺寸
	 */
	public  void setAdSize(AdSize size){
		if (interstitialAdView != null) {
			interstitialAdView.setAdSize(size);
		}
	}

	/**
	 * 设置广告超时时间
	 * @param timeOut 超时时间
	 */
	public void setTimeOut(int timeOut) {
		if (interstitialAdView != null) {
			interstitialAdView.setTimeOut(timeOut);
		}

	}

}
