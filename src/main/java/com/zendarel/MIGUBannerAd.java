/*
 * Banner ad container that forwards size, timeout and ad-type queries to a BannerAdView held only
 * weakly in bannerViewRef. Each call checks the reference first. Until bannerViewRef is set, or
 * once its view has been collected, the setters do nothing and getAdType returns null.
 */
package com.zendarel;

import android.content.Context;

import com.zendarel.view.AdLayout;
import com.zendarel.view.BannerAdView;

import java.lang.ref.WeakReference;

/**
 * 用于显示banner广告的类
 * 
 */
public class MIGUBannerAd extends AdLayout {

	/**
	 * banner广告对象的弱引用
	 */
	public WeakReference<BannerAdView> bannerViewRef;

	public MIGUBannerAd(Context context) {
		super(context);
	}

	/**
	 * 获取当前banner广告的广告类型
	 */
	public synchronized String getAdType() {
		// Both a missing reference and a collected view lead to a null result here, not an
		// exception.
		if (bannerViewRef == null || bannerViewRef.get() == null) {
			return null;
		}
		return bannerViewRef.get().getAdType();
	}

	/**
	 * 设置广告尺寸
	 * @param size 广告尺寸
	 */
	public void setAdSize(AdSize size) {
		if (bannerViewRef != null && bannerViewRef.get() != null) {
			bannerViewRef.get().setAdSize(size);
		}
	}
	
	

	/**
	 * 设置广告超时时间
	 * @param timeOut 超时时间
	 */
	public void setTimeOut(int timeOut) {
		if (bannerViewRef != null && bannerViewRef.get() != null) {
			bannerViewRef.get().setTimeOut(timeOut);
		}
		
	}

}
