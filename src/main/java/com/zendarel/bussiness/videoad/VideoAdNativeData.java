/*
 * Holds one native video ad parsed from JSON and handles its impression and clicks. parseAdFields
 * fills the fields, builds a ShareInfo and turns custom_time_url entries into a parallel array of
 * time points. reportExposure sends the start URLs once, and that sets the started flag that gates
 * clicks made by touching the registered view. handleClick reports a click without that gate.
 * reportClick adds the touch coordinates to every non-empty click URL, sends each one through
 * MonitorUtil, and then always calls performAction to open a landing page, a download or a deep
 * link, or to hand the share info to the listener.
 */
package com.zendarel.bussiness.videoad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;

import com.zendarel.MIGUAdError;
import com.zendarel.MIGUVideoAdDataRef;
import com.zendarel.MiguAdListener;
import com.zendarel.bussiness.AdType;
import com.zendarel.adsettings.AdConfig;
import com.zendarel.adsettings.ShareInfo;
import com.zendarel.ad.install.AdInfo;
import com.zendarel.ad.install.DownloadProgressListener;
import com.zendarel.ad.install.InstallManager;
import com.zendarel.adutil.IntentUtils;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.MonitorUtil;
import com.zendarel.utils.browser.BrowserLauncher;
import com.zendarel.utils.cache2.CacheFiles;
import com.zendarel.utils.cache2.CacheManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoAdNativeData extends MIGUVideoAdDataRef implements Parcelable {


    public String duration;
    public String url;
    public String landingUrl;
    public String adType;
    public String adMark;
    public String adMarkFlag;
    public String adOwner;
    public String adOwnerFlag;
    protected AdConfig requestData;
    /**
     * Parallel to customTimePoints: entry i of this array gave time point i.
     */
    public JSONArray customTimeUrls;
    /**
     * Stays null when the ad has no custom_time_url array.
     */
    public int[] customTimePoints;
    private Context context;
    private JSONObject adJson = null;
    private ShareInfo adInfo = null;
    private String icon = null;
    private String title = null;
    private String subTitle = null;
    private String shareTitle = null;
    private String shareDesc = null;
    private String shareUrl = null;
    private String deepLink = null;
    private MiguAdListener adListener = null;
    private JSONArray clickUrls;
    private JSONArray startUrls;
    private JSONArray middleUrls;
    private JSONArray overUrls;
    private JSONArray downloadStartUrls;
    private JSONArray downloadSuccUrls;
    private JSONArray installStartUrls;
    private JSONArray installSuccUrls;
    /**
     * Set by reportExposure only when start_url is present. Touches on the registered view report
     * clicks only while it is true.
     */
    private boolean started = false;
    // -999 marks a coordinate that has not been recorded yet
    private int downX = -999, downY = -999, upX = -999, upY = -999;
    private boolean shareable = false;
    private String requestId = "";
    private View touchView = null;

    private DownloadProgressListener eventListener;

    /**
     * requestData must not be null, since it is read here without a check.
     */
    public VideoAdNativeData(JSONObject data, Context context, AdConfig requestData) {
        this.context = context;
        this.requestData = requestData;
        adJson = data;
        shareable = Boolean.valueOf(requestData.getString("shareable"));
        requestId = this.requestData.getAdUnitId();
        parseAdFields(adJson);
    }

    /**
     * Reads the JSON text and then the shareable int, matching writeToParcel. Context and
     * requestData stay null. Text that is not valid JSON is logged and leaves the fields unset.
     */
    public VideoAdNativeData(Parcel parcel) {
        String info = parcel.readString();
        if (parcel.readInt() == 1) {
            shareable = true;
        } else {
            shareable = false;
        }
        if (!TextUtils.isEmpty(info)) {
            try {
                adJson = new JSONObject(info);
                parseAdFields(adJson);
            } catch (JSONException e) {
                e.printStackTrace();
                LogReporter.logCacheError(1, e.getMessage(), null);
            }
        }

    }

    public static final Creator<VideoAdNativeData> CREATOR = new Creator<VideoAdNativeData>() {
        @Override
        public VideoAdNativeData createFromParcel(Parcel parcel) {
            return new VideoAdNativeData(parcel);
        }

        @Override
        public VideoAdNativeData[] newArray(int size) {
            return new VideoAdNativeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returning true consumes every touch event. Only the release, and only after reportExposure
     * has set started, reports a click.
     */
    private void bindTouchListener(View view, final boolean fromCustom, final int type) {
        if (null != view) {
            touchView = view;
            // An ad restored from a Parcel has no context: it takes the registered view's.
            if (null == context) {
                context = view.getContext();
            }
            touchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = (int) event.getRawX();
                            downY = (int) event.getRawY();
                            break;
                        case MotionEvent.ACTION_UP:
                            upX = ((int) event.getRawX());
                            upY = ((int) event.getRawY());
                            if (started) {
                                reportClick(fromCustom, type);
                            }
                            break;
                    }
                    return true;
                }
            });
        }

    }

    private void parseAdFields(JSONObject object) {
        if (null != object) {
            adType = object.optString("adtype");
            url = object.optString("url");
            object.optString("image");
            //点击打开的落地页链接
            landingUrl = object.optString("landing_url");
            duration = object.optString("duration");
            icon = object.optString("icon");
            title = object.optString("title");
            subTitle = object.optString("sub_title");
            shareTitle = object.optString("sharetitle");
            shareDesc = object.optString("sharedesc");
            shareUrl = object.optString("shareurl");
            deepLink = object.optString("deep_link");
            object.optString("deep_link_download");
            startUrls = object.optJSONArray("start_url");
            middleUrls = object.optJSONArray("middle_url");
            overUrls = object.optJSONArray("over_url");
            clickUrls = object.optJSONArray("click_url");
            object.optJSONArray("firstquartile_url");
            object.optJSONArray("thirdquartile_url");
            object.optJSONArray("mute_url");
            object.optJSONArray("unmute_url");
            object.optJSONArray("pause_url");
            object.optJSONArray("rewind_url");
            object.optJSONArray("resume_url");
            object.optJSONArray("fullscreen_url");
            object.optJSONArray("exitfullscreen_url");
            object.optJSONArray("skip_url");
            // Reads from adJson, which both constructors set to this same object before calling.
            downloadStartUrls = adJson.optJSONArray("inst_downstart_url");
            downloadSuccUrls = adJson.optJSONArray("inst_downsucc_url");
            installStartUrls = adJson.optJSONArray("inst_installstart_url");
            installSuccUrls = adJson.optJSONArray("inst_installsucc_url");
            adMark = object.optString("admark");
            adMarkFlag = object.optString("admarkflag");
            adOwnerFlag = object.optString("adownerflag");
            adOwner = object.optString("adowner");
            object.optString("skipSec");
            // Each element must be a JSON object. optInt gives 0 when time_point is missing. For
            // example, [{"time_point":5},{"time_point":15}] yields {5, 15}.
            JSONArray customTimes = object.optJSONArray("custom_time_url");
            customTimeUrls = customTimes;
            if (customTimes != null) {
                customTimePoints = new int[customTimes.length()];
            }
            if (customTimeUrls != null) {
                for (int i = 0; i < customTimeUrls.length(); i++) {
                    int timePoint = customTimeUrls.optJSONObject(i).optInt("time_point");
                    customTimePoints[i] = timePoint;
                }
            }
            if (object.has("material_style_2")) {
                object.optInt("material_style_2");


            }
            if (TextUtils.isEmpty(shareTitle)) {
                shareTitle = title;
            }
            if (TextUtils.isEmpty(shareDesc)) {
                shareDesc = subTitle;
            }
            if (TextUtils.isEmpty(shareUrl)) {
                shareUrl = landingUrl;
            }

            adInfo = new ShareInfo();
            adInfo.setIconUrl(icon);
            adInfo.setLandingUrl(landingUrl);
            adInfo.setSubTitle(subTitle);
            adInfo.setTitle(title);
            adInfo.setShareTitle(shareTitle);
            adInfo.setShareDesc(shareDesc);
            adInfo.setShareUrl(shareUrl);
            adInfo.setDeepLink(deepLink);
        }

    }

    /**
     * Type 1 comes from registerView, and for a download ad that path does nothing. Empty entries
     * are skipped. Every other click URL is sent as a plain monitor request with the coordinates
     * added as the s parameter.
     */
    private void reportClick(boolean fromCustom, int type) {
        if ("download".equalsIgnoreCase(adType) && type == 1) {
            return;
        }
        if (null != clickUrls) {
            try {
                int length = clickUrls.length();
                String clickUrl;
                for (int i = 0; i < length; i++) {
                    clickUrl = clickUrls.getString(i);
                    if (!TextUtils.isEmpty(clickUrl)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("down_x", downX);
                        jsonObject.put("down_y", downY);
                        jsonObject.put("up_x", upX);
                        jsonObject.put("up_y", upY);
                        String finalClickUrl;
                        if (clickUrl.contains("?")) {
                            finalClickUrl = clickUrl + "&s=" + jsonObject.toString();
                        } else {
                            finalClickUrl = clickUrl + "?s=" + jsonObject.toString();
                        }

                        MonitorUtil.sendUrl(finalClickUrl, null);
                    }
                }
            } catch (JSONException e) {
                LogReporter.logCacheError(1, e.getMessage(), requestId);
            }
        }

        // Runs even when building a URL failed partway through the loop.
        performAction(fromCustom);
    }

    /**
     * Only the first matching branch runs. A download needs fromCustom, which only handleClick
     * gives. When no progress listener is set, the download branch returns silently and the
     * listener is not notified. Every other path ends in onAdLoaded.
     */
    private void performAction(boolean fromCustom) {
        if ("redirect".equalsIgnoreCase(adType) && !shareable
                && URLUtil.isValidUrl(landingUrl) && !landingUrl.equals("about:blank")) {
            BrowserLauncher.openBrowser(context,null, landingUrl, requestData, null, null, null, title, subTitle);
        } else if ("download".equalsIgnoreCase(adType) && URLUtil.isValidUrl(landingUrl)
                && !landingUrl.equals("about:blank") && fromCustom) {
            boolean alert = false;
            if (null != requestData) {
                alert = Boolean.parseBoolean(requestData.getString("download_alert"));
            }
            if (eventListener == null) {
                return;
            }
            InstallManager installManager = InstallManager.getInstance();
            installManager.setProgressListener(eventListener);
            AdInfo adInfo = new AdInfo();
            adInfo.landingUrl=adInfo.url=landingUrl;
            adInfo.downloadStartUrls=downloadStartUrls;
            adInfo.downloadSuccessUrls=downloadSuccUrls;
            adInfo.installSuccessUrls=installSuccUrls;
            adInfo.installStartUrls=installStartUrls;
            adInfo.statusText="正在下载";
            // context must be an Activity, or the cast throws a ClassCastException.
            installManager.startDownload((Activity) context, adInfo, alert);
        } else if ("deeplink".equalsIgnoreCase(adType) && !shareable) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            if (IntentUtils.isNotWebUrl(deepLink) && IntentUtils.canResolveIntent(context, intent)) {
                context.startActivity(intent);
            } else {
                // The fallback opens only a non-empty, valid landing URL.
                if (!TextUtils.isEmpty(landingUrl) && URLUtil.isValidUrl(landingUrl)) {
                    BrowserLauncher.openBrowser(context,null, landingUrl, requestData, null, null, null, title, subTitle);
                }
            }
        } else if (shareable && ("redirect".equals(adType) || "deeplink".equals
                (adType) && !TextUtils.isEmpty(landingUrl))) {
            if (null != adListener) {
                adListener.onAdLoaded(adType, adInfo);
                return;
            }
        }
        if (null != adListener) {
            adListener.onAdLoaded(adType, null);
        }
    }

    public String getDuration() {
        return duration;
    }


    @Override
    public String getVideoTitle() {
        return adMark;
    }

    @Override
    public String getVideoDescription() {
        return adMarkFlag;
    }

    @Override
    public String getImageUrl() {
        return adOwner;
    }

    @Override
    public String getIconUrl() {
        return icon;
    }

    @Override
    public String getVideoUrl() {
        // An ad restored from a Parcel has no context: it looks in the cache of the SDK's context, if any.
        Context cacheContext = null != context ? context : CacheManager.appContext;
        String cachedPath = null == cacheContext ? null : CacheFiles.getCachedFilePath(cacheContext, url);
        if (!TextUtils.isEmpty(cachedPath)) {
            return cachedPath;
        } else {
            return url;
        }
    }

    /**
     * Passes fromCustom true and type 0, so download ads proceed and the started gate is skipped.
     */
    @Override
    public void handleClick() {
        reportClick(true, 0);
    }

    /**
     * Runs at most once successfully. Without start_url it does nothing, started stays false, and
     * the touch listener never reports clicks.
     */
    @Override
    public void reportExposure() {
        if (!started) {
            if (null != startUrls) {
                MonitorUtil.sendMonitors(null, startUrls, requestId);
                started = true;
                if (null != adListener) {
                    adListener.onAdError(new MIGUAdError(71012));
                }
            }
        }
    }

    /**
     * Detaches the touch listener, but the view reference is kept.
     */
    @Override
    public void release() {
        if (null != touchView) {
            touchView.setOnTouchListener(null);
        }
    }

    /**
     * When requestData is null it is created with the current context, which may be null after a
     * Parcel restore.
     */
    @Override
    public void reportEvent(String key, String value) {
        if (null == requestData) {
            requestData = new AdConfig(context, AdType.NATIVE, null);
        }
        requestData.putString(key, value);
    }

    /**
     * adJson must not be null. The write order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adJson.toString());
        dest.writeInt(shareable ? 1 : 0);
    }

    /**
     * Must be called before a click on a download ad, or the download branch returns without
     * starting. Progress values are forwarded to onStatusChanged.
     */
    @Override
    public void setAdListener(MiguAdListener listener) {
        adListener = listener;
        eventListener = new DownloadProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (adListener != null) {
                    adListener.onStatusChanged(progress);
                }
            }
        };
    }

    /**
     * fromCustom false and type 1 mark clicks that come from the registered view.
     */
    @Override
    public void registerView(View view) {
        bindTouchListener(view, false, 1);
    }
}
