package com.zendarel.adsettings;

/**
 * 用于请求广告的服务器地址
 */
public class AdServerUrls {
	// 正式环境
	public static String	prodHost	 = "ads-prod.example";
	// 联调环境
	public static String	testHost	 = "ads-test.example";
	public static String	defaultHost	 = "ads.example";
	public static String	ipRequestUrl = "http://203.0.113.17:80/request/sdk10";
	public static String	requestUrl	 = "http://" + defaultHost + "/request/sdk10";
}
