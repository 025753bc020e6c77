package com.zendarel;

import android.os.Parcelable;

/**
 * 原生广告数据项基类
 * 
 */
public interface MIGUNativeAdDataRef extends Parcelable {

	/**
	 * 获取原生广告数据类型。
	 * 
	 * @return 广告类型
	 */
	public int getMaterialType();
	
  
}
