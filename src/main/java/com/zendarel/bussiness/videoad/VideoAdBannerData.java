/*
 * Holds one video ad parsed from a JSON object and turns touches on a registered view into click
 * reports and a follow-up action. Both constructors pass the JSON to parseAdFields, which fills
 * the fields and builds a ShareInfo. registerView installs a touch listener that records raw down
 * and up coordinates. Once unregisterView has passed its visibility check and sent the impression
 * URLs, each touch release runs reportClick. reportClick adds the coordinates to every click URL,
 * sends GdtAdUtil-marked URLs to handleClickAd and all others to MonitorUtil, then usually
 * finishes in performAction. setAdListener must be called before any download starts, because both
 * download paths throw a NullPointerException when its progress listener is unset.
 */
package com.zendarel.bussiness.videoad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;

import com.zendarel.MIGUAdError;
import com.zendarel.MIGUVideoAdDataRef;
import com.zendarel.MiguAdListener;
import com.zendarel.bussiness.AdType;
import com.zendarel.adsettings.AdConfig;
import com.zendarel.adsettings.AdServerUrls;
import com.zendarel.adsettings.ShareInfo;
import com.zendarel.ad.install.AdInfo;
import com.zendarel.ad.install.DownloadProgressListener;
import com.zendarel.ad.install.InstallManager;
import com.zendarel.ad.install.InstallRequest;
import com.zendarel.adutil.IntentUtils;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.adutil.MonitorUtil;
import com.zendarel.adutil.ViewUtils;
import com.zendarel.util.gdt.GdtAdUtil;
import com.zendarel.utils.browser.BrowserLauncher;
import com.zendarel.utils.cache2.CacheFiles;
import com.zendarel.utils.cache2.CacheManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoAdBannerData extends MIGUVideoAdDataRef implements Parcelable {


    public String duration;
    public String url;
    public String landingUrl;
    public String adType;
    /**
     * getVideoTitle returns adMark, getVideoDescription returns adMarkFlag and getImageUrl returns
     * adOwner.
     */
    public String adMark;
    public String adMarkFlag;
    public String adOwner;
    public String adOwnerFlag;
    /**
     * Supplies the shareable flag, the ad unit id and the download_alert setting. It stays null
     * for an ad restored from a Parcel until reportEvent creates one.
     */
    protected AdConfig requestData;
    /**
     * Null after a Parcel restore until bindTouchListener or unregisterView takes the context of a
     * view.
     */
    private Context context;
    private JSONObject adJson = null;
    /**
     * Built by parseAdFields. On a shareable redirect, handleClickAd overwrites its landing URL
     * with the click URL before passing it to the listener.
     */
    private ShareInfo adInfo = null;
    private String icon = null;
    private String title = null;
    private String subTitle = null;
    private String shareTitle = null;
    private String shareDesc = null;
    private String shareUrl = null;
    private String deepLink = null;
    private String dialNumber;
    private MiguAdListener adListener = null;
    /**
     * Filled from click_url by parseAdFields and then set again from the same key by
     * parseInstallUrls.
     */
    private JSONArray clickUrls;
    private JSONArray downloadStartUrls;
    private JSONArray downloadSuccUrls;
    private JSONArray installStartUrls;
    private JSONArray installSuccUrls;
    // -999 marks a coordinate that has not been recorded yet
    private int downX = -999, downY = -999, upX = -999, upY = -999;
    /**
     * Boolean.valueOf is true only for "true" in any letter case. It is false for null or any
     * other text.
     */
    private boolean shareable = false;
    /**
     * Ad unit id attached to error logs and impression sends. It stays "" for an ad restored from
     * a Parcel.
     */
    private String requestId = "";
    private View touchView = null;
    /**
     * A new request is built on each startDownload, replacing the previous one.
     */
    private InstallRequest gdtDownloader;
    private DownloadProgressListener eventListener;
    private boolean progressPending;
    /**
     * 是否曝光
     */
    private boolean exposed;

    /**
     * requestData must not be null, since it is read here without a check.
     */
    public VideoAdBannerData(JSONObject data, Context contexts, AdConfig requestData) {
        this.context = contexts;
        this.requestData = requestData;
        adJson = data;
        shareable = Boolean.valueOf(requestData.getString("shareable"));
        requestId = this.requestData.getAdUnitId();
        parseAdFields(adJson);
    }

    /**
     * Reads in the order writeToParcel writes: the JSON text, then the shareable int. Context and
     * requestData are not restored. Text that is not valid JSON is logged and leaves every parsed
     * field unset.
     */
    public VideoAdBannerData(Parcel parcel) {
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

    /**
     * Rebuilds ads passed between components through a Parcel, using the Parcel constructor.
     */
    public static final Creator<VideoAdBannerData> CREATOR = new Creator<VideoAdBannerData>() {
        @Override
        public VideoAdBannerData createFromParcel(Parcel parcel) {
            return new VideoAdBannerData(parcel);
        }

        @Override
        public VideoAdBannerData[] newArray(int size) {
            return new VideoAdBannerData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the click and install tracking arrays from the ad JSON. A missing key leaves the
     * matching field null, and null arrays are passed on unchanged to the downloaders.
     */
    private void parseInstallUrls(JSONObject installs) {
        if (!TextUtils.isEmpty(installs.toString())) {
            installs.optJSONArray("impr_url");
            JSONArray mclick = installs.optJSONArray("click_url");
            JSONArray minstDown = installs.optJSONArray("inst_downstart_url");
            JSONArray minstDownS = installs.optJSONArray("inst_downsucc_url");
            JSONArray minstInstS = installs.optJSONArray("inst_installstart_url");
            JSONArray minstInstE = installs.optJSONArray("inst_installsucc_url");
            clickUrls = mclick;
            downloadSuccUrls = minstDownS;
            downloadStartUrls = minstDown;
            installStartUrls = minstInstS;
            installSuccUrls = minstInstE;
        }
    }

    /**
     * Type 1 comes from registerView. For a download ad that path returns at once, so nothing is
     * reported or opened.
     */
    private void reportClick(boolean fromCustom, int type) {
        if ("download".equalsIgnoreCase(adType) && type == 1) {
            return;
        }
        // Becomes true when handleClickAd has already opened the browser for a non-shareable
        // redirect, so that performAction does not open the landing page a second time.
        boolean landingOpened = false;
        if (null != clickUrls) {
            try {
                int length = clickUrls.length();
                String clickUrl;
                for (int i = 0; i < length; i++) {
                    clickUrl = clickUrls.getString(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("down_x", downX);
                    jsonObject.put("down_y", downY);
                    jsonObject.put("up_x", upX);
                    jsonObject.put("up_y", upY);
                    // Appends the coordinates as an s parameter. For example, a URL ending in ?a=1
                    // with a touch from (10,20) to (12,21) gets
                    // &s={"down_x":10,"down_y":20,"up_x":12,"up_y":21} added. A URL with no query
                    // gets ?s= instead.
                    if (clickUrl.contains("?")) {
                        clickUrl = clickUrl + "&" + "s=" + jsonObject.toString();
                    } else {
                        clickUrl = clickUrl + "?" + "s=" + jsonObject.toString();
                    }
                    // handleClickAd runs once for every marked URL in the array, each time with
                    // the marker stripped.
                    if (GdtAdUtil.isGdtUrl(clickUrl)) {
                        clickUrl = GdtAdUtil.stripGdtMarker(clickUrl);
                        handleClickAd(adJson.optString("adtype"), clickUrl, fromCustom, type);
                        if ("redirect".equalsIgnoreCase(adType) && !shareable) {
                            landingOpened = true;
                        }
                    } else {
                        MonitorUtil.sendUrl(clickUrl, null);
                    }
                }
            } catch (JSONException e) {
                LogReporter.logCacheError(1, e.getMessage(), requestId);
            }
        }

        if (!landingOpened) {
            performAction(fromCustom);
        }
    }

    /**
     * Returning true from onTouch consumes every event, so the view's own click handling is not
     * reached.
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
                            // A click is reported only on release, using the coordinates recorded
                            // on the matching press.
                            if (exposed) {
                                reportClick(fromCustom, type);
                            }
                            break;
                    }
                    return true;
                }
            });
        }

    }

    /**
     * Throws if setAdListener was never called. Otherwise it builds a request that carries the
     * four install tracking arrays and starts it with the click URL.
     */
    private void startDownload(String url, AdConfig settings) {
        if (eventListener == null) {
            throw new NullPointerException("请调用onEventListener方法，并赋值！");
        }

        this.gdtDownloader = new InstallRequest(context);
        this.gdtDownloader.setSettings(settings);
        this.gdtDownloader.setProgressListener(this.eventListener);
        this.gdtDownloader.setDownloadStartUrls(this.downloadStartUrls);
        this.gdtDownloader.setDownloadSuccessUrls(this.downloadSuccUrls);
        this.gdtDownloader.setInstallSuccessUrls(this.installSuccUrls);
        this.gdtDownloader.setInstallStartUrls(this.installStartUrls);
        this.gdtDownloader.requestClick(url);


    }

    /**
     * Requires a non-empty adtype and at least one click URL, else it only notifies the listener.
     * Installation and download start a download only when fromCustom is true. registerView passes
     * false, so on that path those types reach the warning branch. Every branch calls onAdLoaded
     * when a listener is set.
     */
    private void handleClickAd(String adtype, String url, boolean fromCustom, int type) {
        Logger.log(context, "click GDT ad", Log.VERBOSE);
        AdConfig settings = this.requestData;
        JSONArray urls = this.clickUrls;
        if (!TextUtils.isEmpty(adtype) && urls != null && urls.length() > 0) {
            if ("installation".equalsIgnoreCase(adtype) && fromCustom) {
                startDownload(url, settings);
                if (null != adListener) {
                    adListener.onAdLoaded(adtype, null);
                }
            } else if ("redirect".equalsIgnoreCase(adtype)) {

                // reportClick does not set landingOpened in the shareable case, so performAction
                // also runs and calls the listener again with the same adInfo.
                if (shareable) {
                    if (null != adListener) {
                        adInfo.setLandingUrl(url);
                        adListener.onAdLoaded(adtype, adInfo);
                    }

                } else {
                    BrowserLauncher.openBrowser(context,null, url, requestData, null, null, null, getTitle(), getSubTitle());
                    if (null != adListener) {
                        adListener.onAdLoaded(adtype, null);
                    }
                }
                // Returns before the log line below, which is reached only after a download has
                // started.
                return;
            } else if (!(
                    "download".equalsIgnoreCase(adtype)
                            && fromCustom)) {

                Logger.warn("Ad_Android_SDK", "Invalid adtype of platform 12!");
                if (null != adListener) {
                    adListener.onAdLoaded(adtype, null);
                }
                return;
            } else {
                startDownload(url, settings);

                if (null != adListener) {
                    adListener.onAdLoaded(adtype, null);
                }
            }
            Logger.log(context, "GDT installation -- startRequest", Log.VERBOSE);

        } else {
            if (null != adListener) {
                adListener.onAdLoaded(adtype, null);
            }
            Logger.warn("Ad_Android_SDK", "Invalid click url of platform 12 ");
        }
    }

    /**
     * optString gives "" for a missing key, so the string fields are not null after parsing. Empty
     * share fields fall back to the display fields. For example, an ad with a title but no
     * sharetitle shares that title.
     */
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
            dialNumber = object.optString("dial_number");

            object.optJSONArray("start_url");
            object.optJSONArray("middle_url");
            object.optJSONArray("over_url");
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
            parseInstallUrls(object);
            adMark = object.optString("admark");
            adMarkFlag = object.optString("admarkflag");
            adOwnerFlag = object.optString("adownerflag");
            adOwner = object.optString("adowner");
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

            // Collects the display, share and deep link values handed to the listener on shareable
            // clicks.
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
     * Only the first matching branch runs, in this order: non-shareable redirect, download with
     * fromCustom, dial number, deep link, then the shareable types. The listener then gets
     * onAdLoaded with null, except when the shareable branch has already passed adInfo. URLUtil
     * accepts "about:blank" as valid, so it is excluded explicitly.
     */
    private void performAction(boolean fromCustom) {
        if ("redirect".equalsIgnoreCase(adType) && !shareable
                && URLUtil.isValidUrl(landingUrl) && !landingUrl.equals("about:blank")) {
            BrowserLauncher.openBrowser(context,null, landingUrl, requestData, null, null, null, getTitle(), getSubTitle());
        } else if (fromCustom && "download".equalsIgnoreCase(adType)
                && URLUtil.isValidUrl(landingUrl) && !landingUrl.equals("about:blank")) {
            boolean alert = false;
            if (null != requestData) {
                // Boolean.parseBoolean treats a missing setting as false, so no alert is asked
                // for.
                alert = Boolean.parseBoolean(requestData.getString("download_alert"));
            }
            if (eventListener == null) {
                throw new NullPointerException("请调用onEventListener方法，并赋非空值！");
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
            // context must be an Activity here, or the cast throws a ClassCastException.
            installManager.startDownload((Activity) context, adInfo, alert);
        } else if ("dialnumber".equals(adType) && !shareable) {
            BrowserLauncher.openBrowserWithDial(context,null, landingUrl, requestData, null, null, null, getTitle(), getSubTitle(),dialNumber);
        } else if ("deeplink".equalsIgnoreCase(adType) && !shareable) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            // Opens the deep link only when it is not a web URL and some activity can handle it.
            // Otherwise it falls back to a non-empty landing page.
            if (IntentUtils.isNotWebUrl(deepLink) && IntentUtils.canResolveIntent(context, intent)) {
                context.startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(landingUrl)) {
                    BrowserLauncher.openBrowser(context,null, landingUrl, requestData, null, null, null, getTitle(), getSubTitle());
                }
            }
        } else if (shareable && ("redirect".equals(adType) || "deeplink".equals
                (adType) && !TextUtils.isEmpty(landingUrl)
                || "dialnumber".equals(adType))) {
            if (null != adListener) {
                adListener.onAdLoaded(adType, adInfo);
                // Returns so that onAdLoaded with null below is not also called.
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

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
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

    /**
     * Returns the local cached file path when the cache holds one for url. Otherwise it returns
     * url itself.
     */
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
     * Also creates the progress listener that both download paths require. It forwards each
     * progress value to onStatusChanged.
     */
    @Override
    public void setAdListener(MiguAdListener listener) {
        adListener = listener;
        eventListener = new DownloadProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (adListener != null) {
                    adListener.onStatusChanged(progress);
                    if (progressPending && progress == 100) {
                        progressPending = false;
                    }
                }


            }


        };
    }

    @Override
    public void registerView(View view) {
        // fromCustom false and type 1 mark clicks that come from the registered view.
        bindTouchListener(view, false, 1);
    }

    /**
     * Sends the impression, not a detach. The view must be visible, the app must be in the
     * foreground and the view must be on screen, unless the host is the test host. A failed check
     * reports error 71013 to the listener. A pass with impr_url present sends the stripped
     * impression URLs and reports 71012.
     */
    @Override
    public void unregisterView(View view) {
        // Once exposed, later calls return here.
        if (exposed) {//多次调用unregisterView方法也不会触发多次打点事件
            return;
        }
        if (null == context && null != view) {
            context = view.getContext();
        }
        // on the test host the visibility checks are skipped
        boolean check = AdServerUrls.defaultHost.equals(AdServerUrls.testHost) || (view != null
                && !ViewUtils.isAppInBackground(context)
                && view.getVisibility() == View.VISIBLE
                && ViewUtils.isViewVisible(context, view));
        if (!check) {
            Log.i("VideoAdNativeData", "曝光失败");
            Logger.debug("VideoAdNativeData", "isAppBackground:" + ViewUtils.isAppInBackground(context));
            Logger.debug("VideoAdNativeData", "VISIBLE:" + (view.getVisibility() == View.VISIBLE));
            Logger.debug("VideoAdNativeData", "isInScreen:" + ViewUtils.isViewVisible(context, view));
            //曝光没有结束
            exposed = false;
            if (null != adListener) {
                adListener.onAdError(new MIGUAdError(71013));
            }
            return;
        }
        // With no impr_url key nothing is sent, exposed stays false, and touches never report
        // clicks.
        if (adJson.has("impr_url")) {
            exposed = true;
            Log.i("VideoAdNativeData", "曝光成功");
            MonitorUtil.sendMonitors(null, GdtAdUtil.stripGdtMarkers(adJson.optJSONArray("impr_url")), requestId);
            if (null != adListener) {
                adListener.onAdError(new MIGUAdError(71012));
            }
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


}
