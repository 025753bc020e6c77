/*
 * Holds the WeChat app id in a public static, non-final string.
 */
package com.belvazo.hyhcore;

/**
 * 微信 AppId
 */

public class WxConfig {

    public static String wxAppId = "YOUR_WECHAT_APP_ID";
}
