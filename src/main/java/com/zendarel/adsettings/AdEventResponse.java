package com.zendarel.adsettings;

import android.content.Context;

import com.zendarel.MIGUAdError;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计服务返回结构
 * 
 */
public class AdEventResponse {

	public int			resultCode;
	public JSONArray	batchMa;
	public JSONArray	eventMa;
	public JSONArray	imageCache;
	public JSONArray	adEventList;

	public AdEventResponse(Context context) {
	}

	public String rewriteHost(String url) {
		String rewriteUrl = url;
		if (AdServerUrls.defaultHost.equals(AdServerUrls.prodHost)) {
			// 正式环境
			rewriteUrl = url.replaceAll("icon-cdn.example", "icon-cdn-prod.example").replaceAll("media-cdn.example", "media-cdn-prod.example").replaceAll("video-cdn.example", "video-cdn-prod.example");
		} else if (AdServerUrls.defaultHost.equals(AdServerUrls.testHost)) {
			// 联调环境
			rewriteUrl = url.replaceAll("icon-cdn.example", "icon-cdn-test.example").replaceAll("media-cdn.example", "media-cdn-test.example").replaceAll("video-cdn.example", "video-cdn-test.example");
		}
		return rewriteUrl;
	}

	public void reset() {
		resultCode = 0xFFFFFFFF;
		onCache(batchMa);
		onCache(imageCache);
	}

	public void onCache(JSONArray imageCache) {
	}

	public void parse(String response, String url) throws MIGUAdError {
		try {
			JSONObject json = new JSONObject(rewriteHost(response));
			Logger.info("Ad_Android_SDK", "reponse:" + json.toString());
			reset();
			resultCode = json.optInt("rc");
			json.optString("info_en");
			json.optString("info_cn");
			json.optString("matype");
			json.optInt("batch_cnt");

			batchMa = json.optJSONArray("batch_ma");
			eventMa = json.optJSONArray("event_ma");
			imageCache = json.optJSONArray("image_cache");
			adEventList = json.optJSONArray("ad_event_list");
			if (resultCode != 70200 || batchMa != null)
				return;
			Logger.error("Ad_Android_SDK", "Invalid response data!");
			throw new MIGUAdError(70500);
		} catch (JSONException e) {
			e.printStackTrace();
			// 上报缓存失败日志
			LogReporter.logCacheError(1, e.getMessage(), url);
			Logger.error("Ad_Android_SDK", "Invalid response data!");
			throw new MIGUAdError(70500);
		}
	}

}
