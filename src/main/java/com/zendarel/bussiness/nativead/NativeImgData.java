/*
 * Holds one native image-and-text ad built from a JSON response and runs its impression and click
 * handling. The constructor, or a Parcel, passes the JSON to applyJson, which fills the display
 * and share fields, and to parseTrackingUrls, which fills the tracking arrays. After
 * registerClickView, touches on the view are recorded, and a release is acted on only once
 * reportImpression has marked the ad impressed. sendClickUrls then sends the click trackers and,
 * through handleClick or handleAdAction, opens a browser, deep link, dialer or download, or hands
 * the share info to the listener. setAdListener must run before a download click, because the
 * download paths need the progress listener it creates.
 */
package com.zendarel.bussiness.nativead;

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
import com.zendarel.MIGUNativeAdDataRef;
import com.zendarel.MiguAdListener;
import com.zendarel.adsettings.AdConfig;
import com.zendarel.adsettings.AdServerUrls;
import com.zendarel.adsettings.ShareInfo;
import com.zendarel.adutil.IntentUtils;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.adutil.MonitorUtil;
import com.zendarel.adutil.SharedPrefsUtil;
import com.zendarel.adutil.ViewUtils;
import com.zendarel.util.gdt.GdtAdUtil;
import com.zendarel.ad.install.AdInfo;
import com.zendarel.ad.install.DownloadProgressListener;
import com.zendarel.ad.install.InstallManager;
import com.zendarel.ad.install.InstallRequest;
import com.zendarel.bussiness.AdType;
import com.zendarel.utils.browser.BrowserLauncher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生图文广告基类
 *
 */
public class NativeImgData implements Parcelable, MIGUNativeAdDataRef {
    //Implementing the Parcelable interface
    public static final Creator<NativeImgData> CREATOR = new Creator<NativeImgData>() {
        @Override
        public NativeImgData createFromParcel(Parcel in) {
            return new NativeImgData(in);
        }

        @Override
        public NativeImgData[] newArray(int size) {
            return new NativeImgData[size];
        }
    };

    private String logTag = "NativeData";
    //曝光标志位
    private boolean impressed = false;
    //为true时，曝光成功后不再重复上报
    private boolean exposeOnce = true;
    /**
     * Parsed response; the fields below are read from it, and getAdOwner and reportImpression
     * still query it directly.
     */
    private JSONObject json;
    /**
     * Raw JSON text; it is the only ad content written to a Parcel, so a restored copy is rebuilt
     * by parsing it again.
     */
    private String dataString;

    // 点击坐标
    private int downX = -999;
    /**
     * Each coordinate holds -999 until a touch sets it, so a click with no recorded DOWN still
     * reports -999 for down_x and down_y.
     */
    private int downY = -999;
    private int upX = -999;
    private int upY = -999;
    //点击链接
    private JSONArray clickUrls;// 点击上报url
    private String adType = null;
    private String iconUrl = null;
    private String title = null;
    private String subTitle = null;
    // Native Ad Data
    private String shareTitle = null;
    private String shareDesc = null;
    private String shareUrl = null;
    private String deepLink = null;
    private String landingUrl = null;
    private String dialNumber = null;
    //下载进度跟踪链接
    private JSONArray instDownStartUrls;//下载开始上报url：inst_downstart_url
    private JSONArray instDownSuccUrls;//下载成功：inst_downsucc_url
    private JSONArray instInstallStartUrls;//安装开始：inst_installstart_url
    private JSONArray instInstallSuccUrls;//安装成功：inst_installsucc_url
    //大图、多图
    protected JSONArray images = null;
    protected String image = null;
    /**
     * Null for a Parcel-restored ad until setupClickListener or reportImpression takes the view's
     * context.
     */
    private Context context;
    /**
     * Null after unparceling; setExtra creates one on demand, and the download-alert lookup in
     * handleAdAction checks for null.
     */
    protected AdConfig adParams;
    //当前是否在下载中
    private boolean downloading = false;
    private int materialStyle = 0;
    //分享信息
    private ShareInfo adInfo = null;
    private MiguAdListener adListener = null;
    /**
     * Only stored; the touch listener is attached to this view.
     */
    private View clickView = null; // 注册点击事件view
    /**
     * When true, redirect, deeplink and dialnumber clicks go to the listener with adInfo instead
     * of opening anything.
     */
    private boolean shareable = false;
    private String placeId = "";

    /**
     * Created by setAdListener; a null value makes both download paths throw.
     */
    private DownloadProgressListener eventListener;

    /**
     * Reads values in the same order writeToParcel writes them: the JSON string, then shareable as
     * 1 or 0.
     */
    public NativeImgData(Parcel in) {
        this.dataString = in.readString();
        if (in.readInt() == 1) {
            this.shareable = true;
        } else {
            this.shareable = false;
        }

        // An empty string skips parsing, which leaves json and every parsed field null; placeId is
        // still "" when a parse error is reported.
        if (!TextUtils.isEmpty(this.dataString)) {
            try {
                this.json = new JSONObject(this.dataString);
                applyJson(this.json);
            } catch (JSONException e) {
                e.printStackTrace();
                // 缓存数据解析失败，上报信息
                LogReporter.logCacheError(1, e.getMessage(), this.placeId);
            }
        }
    }

    /**
     * The settings argument is dereferenced at once, so it must not be null.
     */
    public NativeImgData(JSONObject respJson, Context context, AdConfig settings, String placeId) {
        this.json = respJson;
        this.dataString = json.toString();
        this.context = context;
        // Boolean.parseBoolean gives false for a missing or non-"true" value, so sharing is off
        // unless the setting is exactly "true", ignoring case.
        this.shareable = Boolean.parseBoolean(settings.getString("shareable"));
        this.placeId = placeId;

        this.adParams = settings;
        applyJson(respJson);
    }

    /**
     * org.json optString returns "" for missing keys, so absent text fields become empty strings,
     * not null.
     */
    private void applyJson(JSONObject respJson) {
        if (respJson == null) {
            return;
        }

        String type = respJson.optString("code");
        String issettoyx = respJson.optString("issetyx");
        landingUrl = respJson.optString("landing_url");
        adType = respJson.optString("adtype");

        iconUrl = respJson.optString("icon");
        title = respJson.optString("title");
        subTitle = respJson.optString("sub_title");

        shareTitle = respJson.optString("sharetitle");
        shareDesc = respJson.optString("sharedesc");
        shareUrl = respJson.optString("shareurl");

        String thumbnail = respJson.optString("thumbnail");
        deepLink = respJson.optString("deep_link");
        dialNumber = respJson.optString("dial_number");
        String duration = respJson.optString("duration");
        image = respJson.optString("image");
        images = respJson.optJSONArray("images");
        String mime = respJson.optString("mime");
        // optInt falls back to 0 when material_style is absent or not a number.
        materialStyle = respJson.optInt("material_style");
        // Each share field falls back to its display counterpart, so a response without sharetitle
        // shares under the ad title.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = title;
        }
        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = subTitle;
        }
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = landingUrl;
        }

        // adInfo gets a new ShareInfo on every parse; handleClick later overwrites its landing URL
        // with the click URL before passing it on.
        adInfo = new ShareInfo();
        adInfo.setIconUrl(iconUrl);
        adInfo.setLandingUrl(landingUrl);
        adInfo.setSubTitle(subTitle);
        adInfo.setTitle(title);
        adInfo.setShareTitle(shareTitle);
        adInfo.setShareDesc(shareDesc);
        //分享网页
        adInfo.setShareUrl(shareUrl);
        //跳转deeplink
        adInfo.setDeepLink(deepLink);
        // Tracking URLs are parsed last from the same object.
        parseTrackingUrls(respJson);
    }

    /**
     * 在view上注册点击响应
     */
    private void setupClickListener(View v, final boolean installed, final int action) {
        // A null view leaves no listener registered, so no click can ever be sent.
        if (v == null) {
            return;
        }

        this.clickView = v;
        // An ad restored from a Parcel has no context: it takes the registered view's.
        if (this.context == null) {
            // Touches on a view inside an Activity give the Activity here, which the download path
            // in handleAdAction casts to.
            this.context = v.getContext();
        }
        // Replaces any touch listener already on the view.
        this.clickView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        upX = (int) event.getRawX();
                        upY = (int) event.getRawY();
                        // A release before a successful impression is ignored, though the
                        // coordinates are still stored.
                        if (impressed) {
                            sendClickUrls(installed, action);
                        }

                        break;
                    }
                }
                // Returning true consumes every event, so the view's own click handling does not
                // run.
                return true;
            }
        });
    }



    /**
     * Runs once per GDT click URL; landingUrl here is the stripped click URL with coordinates, not
     * the ad's landing_url.
     */
    private void handleClick(String adType, String landingUrl, boolean installed, int action) {
        Logger.log(context, "click GDT ad", 2);
        AdConfig settings = this.adParams;
        JSONArray clickUrls = this.clickUrls;
        // Without an ad type or click URLs the listener is still told, with null share info.
        if (TextUtils.isEmpty(adType) || clickUrls == null || clickUrls.length() <= 0) {
            if (this.adListener != null) {
                this.adListener.onAdLoaded(adType, null);
            }
            Logger.warn("Ad_Android_SDK", "Invalid click url of platform 12 ");
            return;
        }
        // The installation and download branches need installed true; registerClickView passes
        // false, so such clicks fall through to the last branch.
        if ("installation".equalsIgnoreCase(adType) && installed) {
            startDownload(landingUrl, settings);
            if (adListener != null) {
                this.adListener.onAdLoaded(adType, null);
            }
            Logger.log(this.context, "GDT installation -- startRequest", 2);
        } else if ("redirect".equalsIgnoreCase(adType)) {
            // Shareable redirects only give adInfo to the listener; nothing is opened, so without
            // a listener nothing happens.
            if (shareable) {
                if (adListener != null) {
                    this.adInfo.setLandingUrl(landingUrl);
                    this.adListener.onAdLoaded(adType, this.adInfo);
                }
            } else {
                BrowserLauncher.openBrowser(context, null, landingUrl, this.adParams, null, null, null, getTitle(), getSubTitle());
                if (this.adListener != null) {
                    this.adListener.onAdLoaded(adType, null);
                }
            }

        } else if ("download".equalsIgnoreCase(adType) && installed) {
            startDownload(landingUrl, settings);
            if (this.adListener != null) {
                this.adListener.onAdLoaded(adType, null);
            }
            Logger.log(this.context, "GDT installation -- startRequest", 2);
        } else {
            Logger.warn("Ad_Android_SDK", "Invalid adtype of platform 12!");
            if (this.adListener != null) {
                this.adListener.onAdLoaded(adType, null);
            }
        }
    }
    /**
     * Builds a fresh InstallRequest per call, passing it the same download and install tracking
     * arrays as the InstallManager path.
     */
    private void startDownload(String downloadUrl, AdConfig settings){
        // setAdListener must have been called first, since that is where eventListener is created.
        if (eventListener == null){
            throw new NullPointerException("请调用onEventListener方法，并赋值！");
        }
        downloader = new InstallRequest(context);
        downloader.setSettings(settings);
        downloader.setProgressListener(eventListener);
        downloader.setDownloadStartUrls(instDownStartUrls);
        downloader.setDownloadSuccessUrls(instDownSuccUrls);
        downloader.setInstallSuccessUrls(instInstallSuccUrls);
        downloader.setInstallStartUrls(instInstallStartUrls);
        downloader.requestClick(downloadUrl);
    }
    /**
     * Only the newest request is kept; each startDownload replaces it.
     */
    InstallRequest downloader;
    /**
     * Chooses the action from adType; when several branches could match, the earlier branch wins.
     */
    private void handleAdAction(boolean installed) {
        boolean shouldProcess = true;
        // URLUtil.isValidUrl accepts about: URLs, so about:blank is excluded explicitly.
        if ("redirect".equalsIgnoreCase(adType) && !shareable && URLUtil.isValidUrl(landingUrl) && !landingUrl.equals("about:blank")) {
            Log.i(logTag, "handleLandingUrl: " + !URLUtil.isValidUrl(landingUrl) + "," + landingUrl.equals("about:blank"));
            BrowserLauncher.openBrowser(context, null, landingUrl, this.adParams, null, null, null, getTitle(), getSubTitle());
        } else if (installed && "download".equalsIgnoreCase(adType) && URLUtil.isValidUrl(landingUrl)
                && !landingUrl.equals("about:blank")) {
            // Whether InstallManager shows an alert before downloading comes from the
            // download_alert setting; it defaults to false when there is no config.
            boolean alert = false;
            if (null != adParams) {
                alert = Boolean.parseBoolean(adParams.getString("download_alert"));
            }
            // Thrown before anything is downloaded, so the progress listener is always set on
            // InstallManager first.
            if (eventListener == null){
                throw new NullPointerException("请调用onEventListener方法，并赋非空值！");
            }
            InstallManager manager = InstallManager.getInstance();
            manager.setProgressListener(eventListener);
            AdInfo info = new AdInfo();
            info.landingUrl = info.url = landingUrl;
            info.downloadStartUrls = instDownStartUrls;
            info.downloadSuccessUrls = instDownSuccUrls;
            info.installSuccessUrls = instInstallSuccUrls;
            info.installStartUrls = instInstallStartUrls;
            info.statusText = "正在下载";
            // The cast requires context to be an Activity, else a ClassCastException is thrown.
            manager.startDownload((Activity) context, info, alert);
        } else if ("dialnumber".equals(adType) && !shareable) {
            // The dial number is passed along with the landing URL and titles.
            BrowserLauncher.openBrowserWithDial(context, null, landingUrl, this.adParams, null, null, null, getTitle(), getSubTitle(), dialNumber);
        }
        else if ("deeplink".equalsIgnoreCase(adType) && !shareable) {
            // 尝试Deep Link
            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            // A deep link that is a web URL or that no app can resolve falls back to the browser;
            // with an empty landingUrl nothing opens.
            if (!IntentUtils.isNotWebUrl(deepLink) || !IntentUtils.canResolveIntent(context, deepLinkIntent)) {
                if (!TextUtils.isEmpty(landingUrl)) {
                    BrowserLauncher.openBrowser(context, null, landingUrl, this.adParams, null, null, null, getTitle(), getSubTitle());
                }
            } else {
                context.startActivity(deepLinkIntent);
            }
        } else if (shareable) {
            // Matched with equals, so case must be exact here, unlike the case-insensitive checks
            // above.
            if (("redirect".equals(adType)
                    || ("deeplink".equals(adType) && !TextUtils.isEmpty(landingUrl))
                    || "dialnumber".equals(adType))) {
                if (null != this.adListener) {
                    this.adListener.onAdLoaded(this.adType, this.adInfo);
                    shouldProcess = false;
                }
            }
        }
        // Every path except the shareable handoff ends with a callback carrying null share info.
        if (shouldProcess && null != this.adListener) {
            this.adListener.onAdLoaded(this.adType, null);
        }
    }

    /**
     * 解析并发送Track.
     *
     */
    private void sendClickUrls(boolean installed, int action) {
        // registerClickView passes action 1, so download ads clicked through it send no tracking
        // and take no action.
        if ("download".equalsIgnoreCase(this.adType) && action == 1) {
            return;
        }

        // Set only when a GDT redirect was opened by handleClick, so handleAdAction does not open
        // the landing page a second time.
        boolean landingOpened = false;
        if (this.clickUrls != null) {
            try {
                int count = this.clickUrls.length();
                for (int i = 0; i < count; i++) {
                    String clickUrlStr = this.clickUrls.getString(i);
                    // 追加点击坐标
                    JSONObject clickCoordJson = new JSONObject();
                    clickCoordJson.put("down_x", this.downX);
                    clickCoordJson.put("down_y", this.downY);
                    clickCoordJson.put("up_x", this.upX);
                    clickCoordJson.put("up_y", this.upY);
                    // For example "c?a=1" becomes
                    // c?a=1&s={"down_x":10,"down_y":20,"up_x":12,"up_y":22}, and "c" gets ?s=
                    // instead.
                    if (clickUrlStr.contains("?")) {
                        clickUrlStr += "&s=" + clickCoordJson.toString();
                    } else {
                        clickUrlStr += "?s=" + clickCoordJson.toString();
                    }
                    // GDT click URLs are followed as the ad action itself; others are only sent as
                    // trackers.
                    if (GdtAdUtil.isGdtUrl(clickUrlStr)) {
                        clickUrlStr = GdtAdUtil.stripGdtMarker(clickUrlStr);
                        // Uses the adtype straight from the JSON; with several GDT URLs the action
                        // runs once per URL.
                        handleClick(this.json.optString("adtype"), clickUrlStr, installed, action);
                        if ("redirect".equalsIgnoreCase(this.adType) && !shareable) {
                            landingOpened = true;
                        }
                    } else {
                        // The callback argument is null, so the result of the tracking request is
                        // not checked.
                        MonitorUtil.sendUrl(clickUrlStr, null);
                    }
                }
            } catch (JSONException e) {
                // 缓存数据解析失败，上报信息
                LogReporter.logCacheError(1, e.getMessage(), placeId);
            }
        }
        //处理广告点击
        if (!landingOpened) {
            // Without click URLs the loop is skipped and this action still runs.
            handleAdAction(installed);
        }
    }


    /**
     * 解析数据内容。
     *
     *
     */
    private void parseTrackingUrls(JSONObject content) {
        // JSONObject.toString of even an empty object is "{}", so this guard does not stop an
        // empty object.
        if (TextUtils.isEmpty(content.toString())) {
            return;
        }

        content.optJSONArray("impr_url");
        //点击上报
        this.clickUrls = content.optJSONArray("click_url");
        //下载开始上报
        this.instDownStartUrls = content.optJSONArray("inst_downstart_url");
        //下载完成上报
        this.instDownSuccUrls = content.optJSONArray("inst_downsucc_url");
        //开始安装上报
        this.instInstallStartUrls = content.optJSONArray("inst_installstart_url");
        //安装完成上报
        this.instInstallSuccUrls = content.optJSONArray("inst_installsucc_url");
    }

    /**
     * Creates a default native-ad config when none exists, such as after unparceling, so extras
     * set before a click are not lost.
     */
    public void setExtra(String k, String v) {
        if (adParams == null) {
            adParams = new AdConfig(context, AdType.NATIVE, null);
        }
        adParams.putString(k, v);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdOwner() {
        // Returns null when the key is absent, rather than the "" optString would give.
        if (this.json.has("adowner")) {
            return this.json.optString("adowner");
        } else {
            return null;
        }
    }



    public String getSubTitle() {
        return this.subTitle;
    }

    @Override
    public int getMaterialType() {
        return materialStyle;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Clicks registered here always pass installed false and action 1 into sendClickUrls.
     */
    public void registerClickView(View v) {
        setupClickListener(v, false, 1);
    }

    /**
     * Replaces the progress listener too, so it must be called before any download click, and
     * again after a new listener is wanted.
     */
    public void setAdListener(MiguAdListener adListener) {
        this.adListener = adListener;
        eventListener = new DownloadProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (NativeImgData.this.adListener != null) {
                    NativeImgData.this.adListener.onStatusChanged(progress);
                    // The flag is cleared once progress reaches 100.
                    if (downloading && progress == 100) {
                        downloading = false;
                    }
                }
            }
        };
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Context, config, placeId, listeners and the impressed flag are not written, so a
        // restored ad needs them set again.
        dest.writeString(this.dataString);
        dest.writeInt(this.shareable ? 1 : 0);
    }

    /**
     * 如果用户需要自己控制曝光逻辑，就可以调用此方法
     */
    public void reportImpression(final View adView) {
        // With exposeOnce set, only the first successful impression is reported.
        if (exposeOnce && impressed) {
            return;
        }
        // Takes the view's context when none is held, which is the case for an ad restored from a
        // Parcel.
        if (this.context == null && adView != null) {
            this.context = adView.getContext();
        }
        // When the default host equals the test host the visibility checks are skipped; otherwise
        // the app must be in the foreground and the view VISIBLE and on screen.
        if (AdServerUrls.defaultHost.equals(AdServerUrls.testHost)
                ||
                (adView != null && !ViewUtils.isAppInBackground(this.context) &&
                        adView.getVisibility() ==
                                View.VISIBLE &&
                        ViewUtils
                                .isViewVisible(this.context, adView))) {
            // A visible ad with no impr_url key stays unimpressed, so its later clicks are
            // ignored.
            if (this.json.has("impr_url")) {
                this.impressed = true;
                Log.i(this.logTag, "曝光成功");
                // GDT markers are removed from the impression URLs before they are sent with the
                // placeId.
                JSONArray impressionTrackers = GdtAdUtil.stripGdtMarkers(this.json
                        .optJSONArray("impr_url"));
                MonitorUtil.sendMonitors(null,
                        impressionTrackers, this.placeId);
                if (this.adParams != null) {
                    String eventName = this.adParams.getString("ad_event");
                    if (!TextUtils.isEmpty(eventName)) {
                        // For example placeId "p1" and event "show" give the key
                        // "p1_show_current_num"; a stored 3 becomes 2.
                        String currentNumKey = this.placeId + "_" + eventName
                                + "_current_num";
                        int currentNum = (int) SharedPrefsUtil.getPref(this.context,
                                currentNumKey, 0);
                        // The counter is only lowered while positive, so it never goes below zero.
                        if (currentNum > 0) {
                            SharedPrefsUtil.putPref(this.context, currentNumKey,
                                    --currentNum);
                        }
                    }
                }
                // The listener hears about both the success and the failure branch through
                // onAdError, each with its own code.
                if (this.adListener != null) {
                    this.adListener.onAdError(new MIGUAdError(71012));
                }
            }
        } else {
            Log.i(this.logTag, "曝光失败");
            Logger.debug(this.logTag, "isAppBackground:" + ViewUtils.isAppInBackground
                    (this.context));
            Logger.debug(this.logTag, "VISIBLE:" + (adView != null && adView
                    .getVisibility() == View.VISIBLE));
            Logger.debug(this.logTag, "isInScreen:" + ViewUtils.isViewVisible(this
                    .context, adView));
            // A failed check clears the flag, so an earlier success no longer lets clicks through.
            this.impressed = false;
            if (this.adListener != null) {
                this.adListener.onAdError(new MIGUAdError(71013));
            }
        }
    }
}
