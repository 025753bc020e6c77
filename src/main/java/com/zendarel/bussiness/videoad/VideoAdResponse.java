package com.zendarel.bussiness.videoad;

import android.content.Context;

import com.zendarel.MIGUAdError;
import com.zendarel.adsettings.AdServerUrls;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频广告服务返回结构
 * 
 */
public class VideoAdResponse {

	public int	resultCode;
	public JSONArray batchMa;
	public JSONArray imageCache;
	private Context context;

	public VideoAdResponse(Context context) {
		this.context = context;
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
		batchMa = null;
		onCache(imageCache);
	}

	public void onCache(JSONArray imageCache) {
	}

	public void parse(String response) throws MIGUAdError {
		try {
			JSONObject json = new JSONObject(rewriteHost(response));
			Logger.info("Ad_Android_SDK", "reponse:" + json.toString());
			Logger.writeLog(context, "reponse data:" + json.toString(), 2);
			reset();
			resultCode = json.optInt("rc");
			json.optString("info_en");
			json.optString("info_cn");
			json.optString("matype");
			json.optString("close_icon");
			json.optInt("batch_cnt");

			batchMa = json.optJSONArray("batch_ma");
			imageCache = json.optJSONArray("image_cache");
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("Ad_Android_SDK", "Invalid response data!");
			// 上报缓存失败日志
			LogReporter.logCacheError(1, e.getMessage(), null);
			throw new MIGUAdError(70500);
		}
	}

}
