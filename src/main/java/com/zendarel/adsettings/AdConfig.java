package com.zendarel.adsettings;

import android.content.Context;

import com.zendarel.adutil.ParamMap;
import com.zendarel.bussiness.AdType;

/**
 * 广告环境配置
 */
public class AdConfig {

	private ParamMap	prefs	= new ParamMap();
	private Context		context;
	private AdType	unitType;
	private String		unitId;

	/**
	 * 作用：广告环境配置初始化
	 */
	public AdConfig(Context context, AdType unitType, String unitId) {
		this.context = context;
		this.unitType = unitType;
		this.unitId = unitId;

		initDefaults();
	}

	public int getWidth() {
		return prefs.getInt("adw");
	}

	/**
	 * 作用：当前移动应用窗口宽度（单位：像素）
	 */
	public void setWidth(int width) {
		prefs.putInt("adw", width);
	}

	public void removeKey(String key) {
		if (prefs.containsKey(key)) {
			prefs.remove(key);
		}
	}

	public void putString(String key, String value) {
		prefs.putString(key, value);
	}

	public int getHeight() {
		return prefs.getInt("adh");
	}

	public String getString(String key) {
		return prefs.getString(key);
	}

	/**
	 * 作用：当前移动应用窗口高度（单位：像素）
	 */
	public void setHeight(int height) {
		prefs.putInt("adh", height);
	}

	/**
	 * 作用：配置参数初始化
	 */
	public void initDefaults() {
		// 开发者方式调试
		putString("debug_mode", "true");

		// 窗口全屏时显示时间（单位：毫秒）
		putString("show_time_fullscreen", "5000");

		// 窗口全屏是否允许通过BackKey 关闭
		putString("back_key_enable", "true");

		// 是否在下载时弹出窗口，配置为true 如果支持下载弹出确认对话框，false 表示不支持，为Boolean 类型
		putString("download_alert", "false");

		// 浏览器打开网址的方式，共三种类型Http，Internal，default 分别表示在网络浏览器，APP 自带浏览器，系统默认方式打开
		putString("browser_type", "default");

		// 是否允许分享
		putString("shareable", "false");

		// 设置是否启动广告标识
		updateBootFlag();

		// 更新广告缓存文件key值
		updateCacheKey();

		// 设置广告单元ID
		setAdUnitId(unitId);

		// 初始化终端相关信息
		DeviceInfo.init(context);
	}

	/**
	 * 作用：设置广告单元ID
	 * 
	 * @param unitId
	 */
	public void setAdUnitId(String unitId) {
		prefs.putString("adunitid", unitId);
	}

	/**
	 * 作用：设置启动类广告标识
	 */
	public void updateBootFlag() {
		// 用于区分是否启动时调用
		if (AdType.SPLASH.equals(unitType)) {
			prefs.putString("isboot", "1");
		} else {
			prefs.putString("isboot", "0");
		}
	}

	/**
	 * 作用：获取启动广告标识
	 */
	public String getBootFlag() {
		return prefs.getString("isboot");
	}

	/**
	 * 作用：更新广告缓存文件key值
	 */
	public void updateCacheKey() {
		String type = String.valueOf(unitType);
		prefs.putString("_cache_", "_cache_" + type + "_" + unitId);
	}

	/**
	 * 作用：获取广告单元ID
	 */
	public String getAdUnitId() {
		return prefs.getString("adunitid");
	}

}
