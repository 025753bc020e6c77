package com.zendarel.video.mgsv_palyer_sdk.mgad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zendarel.AdLoadListener;
import com.zendarel.NativeAdListener;
import com.zendarel.NativeAdLoader;
import com.zendarel.VideoAdLoader;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告请求器
 * 封装视频广告和物料广告的请求逻辑
 */
public class AdRequester {

    private Context appContext;
    private int adType = 1;

    public AdRequester(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * 请求物料广告
     *
     * @param activity Activity
     * @param adId 广告位ID
     * @param styles 物料样式列表
     * @param listener 广告监听器
     */
    public void requestMaterialAd(Activity activity, String adId,
                                  List<String> styles,
                                  NativeAdListener listener) {
        try {
            ApplicationInfo appInfo = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            String channelId = appInfo.metaData.getString("MGSV_CHANNEL_ID");

            if (channelId != null) {
                channelId = channelId.replaceAll("'", "");
            }

            NativeAdLoader nativeAd = new NativeAdLoader(
                    activity == null ? appContext : activity, adId, listener);

            if (!TextUtils.isEmpty(channelId)) {
                nativeAd.setExtra("channelid", channelId);
            }

            nativeAd.setExtra("shareable", "false");

            if (styles != null && styles.size() > 0) {
                int[] intStyles = new int[styles.size()];
                for (int i = 0; i < intStyles.length; i++) {
                    intStyles[i] = Integer.parseInt(styles.get(i));
                }
                nativeAd.setExtraInts("materialstyles", intStyles);
            }

            nativeAd.requestAds(adType);

        } catch (Exception e) {
            e.printStackTrace();
            listener.onAdError(null);
        }
    }

    /**
     * 请求视频广告
     *
     * @param activity Activity
     * @param contentId 内容ID
     * @param grade 评级
     * @param duration 时长
     * @param vpCode VP编码
     * @param isPreAd 是否为前置广告
     * @param listener 广告监听器
     */
    public void requestVideoAd(Activity activity, String contentId,
                               String grade, long duration,
                               String vpCode, boolean isPreAd,
                               AdLoadListener listener) {
        try {
            if (TextUtils.isEmpty(grade)) {
                grade = "";
            }
            if (duration <= 0) {
                duration = 0;
            }
            if (TextUtils.isEmpty(vpCode)) {
                vpCode = "";
            }

            int maxDuration = AdMaxDurationCalculator.getMaxDuration(vpCode, grade, duration);

            ApplicationInfo appInfo = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            String channelId = appInfo.metaData.getString("MGSV_CHANNEL_ID");
            String key = "ID_VIDEO_START_AD";

            if (vpCode.equals("LIVE")) {
                key = "ID_VIDEO_LIVE_AD";
            } else if (!isPreAd) {
                key = "ID_VIDEO_END_AD";
            }

            String vpid = appInfo.metaData.getString(key);

            if (channelId != null) {
                channelId = channelId.replaceAll("'", "");
            }

            VideoAdLoader videoAdLoader = new VideoAdLoader(activity, vpid, listener);
            videoAdLoader.setParam("shareable", "false");

            if (!vpCode.equals("LIVE")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("duration", String.valueOf(duration));
                videoAdLoader.setParam("context", jsonObject.toString());
            }

            videoAdLoader.setParam("maxduration", String.valueOf(maxDuration));
            videoAdLoader.setParam("batch_cnt", "6");

            if (!TextUtils.isEmpty(channelId)) {
                videoAdLoader.setParam("channelid", channelId);
            }

            if (!TextUtils.isEmpty(contentId)) {
                videoAdLoader.setParam("contentId", contentId);
            }

            videoAdLoader.setAdSize(1280, 720);
            videoAdLoader.requestAds(adType);

        } catch (Exception e) {
            e.printStackTrace();
            listener.onAdFailed(null);
        }
    }
}
