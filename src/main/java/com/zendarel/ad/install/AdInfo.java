package com.zendarel.ad.install;

import org.json.JSONArray;

/**
 * 一次下载类广告的下载任务信息及其监测链接
 */
public class AdInfo {
    /** 下载地址（跳转解析后为最终地址） */
    public String url;
    /** 解析前的原始地址，用于去重 */
    public String key;
    public String landingUrl;
    public String packageName;
    /** 下载时通知栏显示的标题 */
    public String statusText;
    /** 0：未完成，1：下载完成，2：安装完成 */
    public int state;
    public JSONArray downloadStartUrls;
    public JSONArray downloadSuccessUrls;
    public JSONArray installStartUrls;
    public JSONArray installSuccessUrls;
}
